/*
 * Returns a coroutine block that sets the holder to Loading, then loads the destination by name
 * from the backup store and replaces Loading with Loaded or, on ApiError, with Failed.
 */
package app.account

import androidx.compose.runtime.MutableState
import app.auth.AuthViewModel
import app.auth.Failed
import app.auth.Loaded
import app.auth.Loading
import app.network.ApiError
import app.network.Destination
import kotlinx.coroutines.CoroutineScope

fun resultLoader(
    authViewModel: AuthViewModel,
    destination: Destination,
    stateHolder: MutableState<Any?>,
): suspend CoroutineScope.() -> Unit = {
    stateHolder.value = Loading
    stateHolder.value = try {
        val response = authViewModel.backupStore.load(destination.name)
        Loaded(response.body, response.metadata)
    } catch (e: ApiError) {
        Failed(e)
    }
}
