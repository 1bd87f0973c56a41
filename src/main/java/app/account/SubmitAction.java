/*
 * Starts a network request from the screen's submit button. Index 0 launches PurchaseTask with the
 * account selected in the view model, and any other index launches AuthTask. Both read the mode,
 * name and password when clicked rather than when built, so a remembered instance always sees the
 * latest typed text. The view model's loading flag guards both paths: it is set before the launch,
 * and a click while it is true changes nothing.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import app.auth.AccountInfo;
import app.auth.AuthTask;
import app.auth.AuthViewModel;
import app.auth.PurchaseTask;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SubmitAction implements Function0 {
    public final int index;
    public final AuthViewModel viewModel;
    public final MutableState modeState;
    public final MutableState nameState;
    public final MutableState passwordState;

    public SubmitAction(AuthViewModel viewModel, MutableState modeState,
                        MutableState nameState, MutableState passwordState, int index)
    {
        this.index = index;
        this.viewModel = viewModel;
        this.modeState = modeState;
        this.nameState = nameState;
        this.passwordState = passwordState;
    }

    @Override
    public final Object invoke()
    {
        switch(index)
        {
            case 0:
            {
                String mode = (String)modeState.getValue();
                String name = (String)nameState.getValue();
                String password = (String)passwordState.getValue();
                // Comes from accountState, not from the screen's account field. If it is null, no
                // task starts and neither loading nor the error is touched.
                AccountInfo account = (AccountInfo)viewModel.accountState.getValue();
                // A purchase needs a selected account and no request already running
                if(account != null && !viewModel.isLoading())
                {
                    // Loading is set before the launch, so a second click arriving before the
                    // coroutine runs already sees isLoading true.
                    viewModel.setLoading(true);
                    viewModel.setError(null);
                    // Runs in the view model's viewModelScope with the default context and start,
                    // so the coroutine is cancelled along with that scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new PurchaseTask(viewModel, mode, name, password, account, null));
                }
                return Unit.INSTANCE;
            }
            // The same guard as index 0 without the account check, so AuthTask needs only the
            // three typed values.
            default /* 1 */:
            {
                String mode = (String)modeState.getValue();
                String name = (String)nameState.getValue();
                String password = (String)passwordState.getValue();
                if(!viewModel.isLoading())
                {
                    viewModel.setLoading(true);
                    viewModel.setError(null);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new AuthTask(mode, name, password, viewModel, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
