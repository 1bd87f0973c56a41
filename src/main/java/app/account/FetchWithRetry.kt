/*
 * Returns a coroutine block that polls an order every three seconds, writing it, the error and the
 * loading flag into the caller's Compose states, until the order turns active or a 401 or 404
 * arrives.
 */
package app.account

import androidx.compose.runtime.MutableState
import app.auth.AuthViewModel
import app.network.ApiError
import app.network.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun fetchWithRetry(
    authViewModel: AuthViewModel,
    orderId: String,
    state: MutableState<Order?>,
    error: MutableState<ApiError?>,
    loading: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    while (true) {
        try {
            val order = authViewModel.fetchWithToken(orderId)
            state.value = order
            error.value = null
            loading.value = false
            // Polling ends once the order reaches an active status.
            if (order.status in Order.ACTIVE_STATUSES) {
                authViewModel.refreshSession()
                break
            }
        } catch (e: ApiError) {
            if (e.isAuthError()) {
                loading.value = true
            } else if (state.value == null) {
                // Errors surface only while no order is loaded yet, so later failures keep the
                // last order shown.
                error.value = e
            }
            // 401 / 404 stop polling.
            if (e.status == 401 || e.status == 404) break
        }

        delay(3000L)
    }
}
