/*
 * Tab click handler that writes the mode string shared with the screen and then clears the view
 * model error, so no earlier error stays visible after a switch. Indexes 0 and 3 set "register",
 * indexes 1 and 2 set "login", and any other index behaves like 3. The screen builds it with index
 * 0 for the register chip and index 1 for the login chip.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import app.auth.AuthViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeSwitchAction implements Function0 {
    public final int index;
    public final AuthViewModel viewModel;
    public final MutableState modeState;

    public ModeSwitchAction(AuthViewModel viewModel, MutableState modeState, int index)
    {
        this.index = index;
        this.viewModel = viewModel;
        this.modeState = modeState;
    }

    @Override
    public final Object invoke()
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
