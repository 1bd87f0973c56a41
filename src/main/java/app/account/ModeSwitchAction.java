package app.account;

import E.i0_2;

import app.auth.AuthViewModel;
import kotlin.Unit;

/**
 * Click handler whose index picks the mode it writes: 0 and 3 select "register", 1 and 2 select
 * "login". Every branch also clears the view model's error before returning.
 */
public final class ModeSwitchAction implements I1.a_2 {
    public final int index;
    public final AuthViewModel viewModel;
    public final i0_2 modeState;

    public ModeSwitchAction(AuthViewModel viewModel, i0_2 modeState, int index)
    {
        this.index = index;
        this.viewModel = viewModel;
        this.modeState = modeState;
    }

    @Override
    public final Object a()
    {
        switch(index)
        {
            case 0:
                modeState.setValue("register");
                viewModel.setError(null);
                return Unit.INSTANCE;
            case 1:
                modeState.setValue("login");
                viewModel.setError(null);
                return Unit.INSTANCE;
            case 2:
                modeState.setValue("login");
                viewModel.setError(null);
                return Unit.INSTANCE;
            default /* 3 */:
                modeState.setValue("register");
                viewModel.setError(null);
                return Unit.INSTANCE;
        }
    }
}
