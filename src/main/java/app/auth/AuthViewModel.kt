/*
 * Holds the shop's state as Compose state, so screens that read it recompose when it changes. It
 * wraps the blocking ApiClient in suspend calls. Choosing a destination and starting or cancelling
 * a purchase change only local state. Signing in and creating or fetching orders go through the
 * kept session's token, and bundle responses pass through the BackupStore as an offline fallback.
 */
package app.auth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.billing.ui.parseBundles
import app.network.ApiClient
import app.network.ApiError
import app.network.DataBundle
import app.network.Destination
import app.network.Order
import app.network.Refill
import app.network.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The shop's state: the chosen destination, the purchase under way (accountState), the signed-in session, the
 * request in progress and its error. Network calls run on Dispatchers.IO.
 */
class AuthViewModel(private val api: ApiClient) : ViewModel() {
    /**
     * Exposed as MutableState fields for Java code and composables; the error property below
     * delegates to this same holder.
     */
    @JvmField val errorState = mutableStateOf<ApiError?>(null)
    @JvmField val accountState = mutableStateOf<AccountInfo?>(null)
    private val loadingState = mutableStateOf(false)
    private val sessionState = mutableStateOf<Session?>(null)
    private val destinationState = mutableStateOf<Destination?>(null)

    var error: ApiError? by errorState
    var isLoading: Boolean by loadingState
    var session: Session? by sessionState
    var destination: Destination? by destinationState
    var listener: PurchaseListener? = null
    val backupStore = BackupStore()

    val currentUser: String? get() = session?.id

    suspend fun loadDestinations(): List<Destination> = io { api.destinations() }

    /** Saves each response; offline, the saved copy of the destination is shown with a notice. */
    suspend fun loadBundles(destination: Destination): UiState = try {
        val body = io { api.bundlesJson(destination.name) }
        // Saved before parsing, so the stored copy is the raw text that the fallback below parses
        // again.
        backupStore.save(destination.name, body)
        UiState.Ready(parseBundles(JSONObject(body)))
    } catch (e: ApiError) {
        // Only the "offline" code, which ApiClient gives to I/O failures, tries the saved copy.
        // runCatching turns BackupStore's missing-copy error into null, so a destination never
        // loaded before ends in Error with the original offline error. Errors with any other code
        // go straight to Error.
        val saved = if (e.code == "offline") runCatching { backupStore.load(destination.name) }.getOrNull() else null
        if (saved != null) UiState.Ready(parseBundles(JSONObject(saved.body)), showNotice = true) else UiState.Error(e)
    }

    fun startPurchase(bundle: DataBundle, refill: Refill) {
        error = null
        // Needs a chosen destination; with none, destination!! throws. The error is cleared first
        // so the dialog opens without an earlier failure.
        accountState.value = AccountInfo(destination!!, bundle, refill)
    }

    fun cancelPurchase() {
        accountState.value = null
        error = null
    }

    fun back() {
        // Only the destination is cleared; a purchase held in accountState stays.
        destination = null
    }

    /** Registers ("register" mode) or logs in (any other mode) and keeps the session. */
    suspend fun signIn(mode: String, name: String, password: String) {
        // Any mode other than exactly "register" logs in. If the call fails, the assignment never
        // happens, so the old session stays in place.
        session = io { if (mode == "register") api.register(name, password) else api.login(name, password) }
    }

    suspend fun createOrder(account: AccountInfo): Order {
        // Without a session this fails before any request is made, with status 401, which
        // isAuthError reports as an auth error.
        val token = session?.token ?: throw ApiError(401, "auth_required")
        return io { api.createOrder(token, account.bundle.id, account.refill.title) }
    }

    suspend fun fetchWithToken(orderId: String): Order {
        val token = session?.token ?: throw ApiError(401, "auth_required")
        return io { api.order(token, orderId) }
    }

    suspend fun refreshSession() {
        // Does nothing when signed out; otherwise the server's answer replaces the session.
        val token = session?.token ?: return
        session = io { api.session(token) }
    }

    /**
     * Exceptions from the block, including ApiError, propagate to the caller.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }
}
