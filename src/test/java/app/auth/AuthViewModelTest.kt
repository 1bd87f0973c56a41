/*
 * Exercises AuthViewModel against a live ShopServer, partly through the app.account helpers
 * SubmitAction, fetchWithRetry and resultLoader rather than through the view model alone. JUnit
 * builds a new instance for each test, so each test gets its own server, client and view model,
 * and stop frees the fixed port afterwards. Robolectric runs queued main-thread work only when its
 * looper is idled, which is why submit idles it by hand until loading ends. The other tests call
 * suspend functions directly inside runBlocking.
 */
package app.auth

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.SHOP_PORT
import app.account.SubmitAction
import app.account.fetchWithRetry
import app.account.resultLoader
import app.network.ApiClient
import app.network.ApiError
import app.network.Destination
import app.network.Order
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shop.ShopServer

@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    /**
     * The server starts listening at construction, before any test body runs. Its maps start
     * empty, so no user or order carries over between tests.
     */
    private val server = ShopServer.start(SHOP_PORT)
    private val api = ApiClient("http://localhost:$SHOP_PORT/api/")
    private val vm = AuthViewModel(api)
    private val japan = Destination("JP", "Japan", "")

    @After
    fun stop() = server.stop()

    /**
     * In these tests index 1 is the sign-in-only path and 0 the purchase path.
     */
    private fun submit(index: Int, mode: String, name: String, password: String) {
        SubmitAction(vm, mutableStateOf(mode), mutableStateOf(name), mutableStateOf(password), index).invoke()
        // Stops waiting after ten seconds without failing, so a view model stuck in loading shows
        // up as a wrong assertion in the caller.
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.isLoading && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Needs the server up, because the cast throws if the bundle load is not Ready. Afterwards
     * accountState holds the value that createOrder takes, which the purchase tests read back.
     */
    private fun choosePlan() = runBlocking {
        vm.destination = japan
        val bundle = (vm.loadBundles(japan) as UiState.Ready).bundles.first()
        vm.startPurchase(bundle, bundle.refillPlans.first())
    }

    @Test
    fun signInAloneRegistersWithoutAPurchase() {
        // The second identical registration must come back as the server's 409 name_taken, which
        // also shows that the first one really created the account.
        submit(1, "register", "carol", "password1")
        assertEquals("carol", vm.currentUser)
        assertNull(vm.error)
        submit(1, "register", "carol", "password1")
        assertEquals("name_taken", vm.error!!.code)
    }

    @Test
    fun purchaseInLoginModeWithAWrongPasswordShowsTheErrorAndClearsLoading() {
        api.register("dave", "password1")
        choosePlan()
        val orders = mutableListOf<Order>()
        vm.listener = PurchaseListener { orders += it }
        // Login mode with a bad password gets 403 bad_credentials. Loading must end and the chosen
        // plan must survive, so the retry needs no new choosePlan.
        submit(0, "login", "dave", "wrong-password")
        assertEquals("bad_credentials", vm.error!!.code)
        assertFalse(vm.isLoading)
        assertNotNull(vm.accountState.value)
        submit(0, "login", "dave", "password1")
        // The correct retry creates exactly one order, still pending since nothing marks it paid.
        // It hands that order to the listener and clears accountState.
        assertEquals("pending", orders.single().status)
        assertNull(vm.accountState.value)
    }

    @Test
    fun fetchWithRetryPollsUntilPaidAndStopsOnNotFound() = runBlocking {
        vm.session = api.register("erin", "password1")
        choosePlan()
        val created = vm.createOrder(vm.accountState.value!!)
        val order = mutableStateOf<Order?>(null)
        val error = mutableStateOf<ApiError?>(null)
        val loading = mutableStateOf(true)
        // fetchWithRetry returns a function of a coroutine scope; launching it lets polling go on
        // while the test watches order.
        val polling = launch { fetchWithRetry(vm, created.id, order, error, loading)(this) }
        // Uses delay, not Thread.sleep: runBlocking runs both coroutines on one thread, so only
        // suspending lets the polling coroutine make progress.
        while (order.value == null) kotlinx.coroutines.delay(50)
        // The first answer is still pending, yet loading is already false even though polling goes
        // on.
        assertEquals("pending", order.value!!.status)
        assertFalse(loading.value)
        // Marking the order paid on the server is what ends polling. join returns only when the
        // launched block finishes, so the checks after it see the state polling stopped on, with
        // an iccid now set.
        server.markPaid(created.id)
        polling.join()
        assertEquals("active", order.value!!.status)
        assertNotNull(order.value!!.iccid)

        val missing = mutableStateOf<Order?>(null)
        // Called without launch, this returns only because the 404 order_not_found stops the
        // retrying instead of repeating it.
        fetchWithRetry(vm, "no-such-order", missing, error, loading)(this)
        assertEquals("order_not_found", error.value!!.code)
    }

    @Test
    fun bundlesFallBackToTheSavedCopyOfflineAndResultLoaderReadsIt() = runBlocking {
        // Loads Japan once while the server is up. After server.stop() Japan still comes back
        // Ready with showNotice set, while United States, never loaded here, fails with the
        // offline code.
        assertTrue((vm.loadBundles(japan) as UiState.Ready).items.isNotEmpty())
        server.stop()
        val offline = vm.loadBundles(japan) as UiState.Ready
        assertTrue(offline.showNotice)
        assertEquals("Japan Starter", offline.bundles.first().name)
        assertEquals("offline", (vm.loadBundles(Destination("US", "United States", "")) as UiState.Error).error.code)

        // resultLoader writes into state: Loaded, with a body naming the saved bundle, for Japan,
        // and Failed for Antarctica, which has no saved copy and no server to ask.
        val state = mutableStateOf<Any?>(null)
        resultLoader(vm, japan, state)(this)
        assertTrue((state.value as Loaded).body.contains("Japan Starter"))
        resultLoader(vm, Destination("AQ", "Antarctica", ""), state)(this)
        assertTrue(state.value is Failed)
    }
}
