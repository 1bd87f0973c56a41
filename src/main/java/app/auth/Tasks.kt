/*
 * Runs sign-in and purchase as suspend function objects that share one wrapper. guarded turns an
 * ApiError into the view model's error and always clears isLoading. Neither the scope argument nor
 * the completion parameter is read.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Signs in by mode; an ApiError goes to the view model's error. Loading is cleared either way. */
class AuthTask(
    private val mode: String,
    private val name: String,
    private val password: String,
    private val viewModel: AuthViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.guarded { signIn(mode, name, password) }
}

/** Signs in unless a session is kept, creates the order for the account and hands it to the listener. */
class PurchaseTask(
    private val viewModel: AuthViewModel,
    private val mode: String,
    private val name: String,
    private val password: String,
    private val account: AccountInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.guarded {
        // An existing session is reused, so the mode, name and password matter only when signed
        // out. A failed sign-in stops the task before any order is created.
        if (session == null) signIn(mode, name, password)
        val order = createOrder(account)
        // Cleared only after the order exists, so on failure the dialog stays open with the error.
        // With no listener set, the order is not passed on.
        accountState.value = null
        listener?.onOrderCreated(order)
    }
}

private suspend fun AuthViewModel.guarded(block: suspend AuthViewModel.() -> Unit) {
    try {
        block()
    } catch (e: app.network.ApiError) {
        error = e
    } finally {
        isLoading = false
    }
}
