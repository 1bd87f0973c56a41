/*
 * Hosts the shop UI. onCreate builds the view model on an ApiClient for the configured base URL
 * and shows ShopScreen, passing the activity itself as the purchase listener. ShopScreen picks one
 * screen from shared state: first the order state filled by onOrderCreated, then the view model's
 * destination, otherwise the destination list. It lays the purchase dialog over that screen while
 * a purchase is under way. A click in DestinationsScreen sets the destination, which switches to
 * the bundles, and OrderScreen combines a fetch effect with a clock effect to show an order's
 * status or its payment countdown.
 */
package app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.Accent
import app.account.HeaderComposables
import app.account.InfoCard
import app.account.TextPrimary
import app.account.TextSecondary
import app.account.fetchWithRetry
import app.account.periodicTicker
import app.auth.AuthViewModel
import app.auth.PurchaseListener
import app.billing.ui.BundlesScreen
import app.billing.ui.ErrorMessage
import app.billing.ui.PurchaseDialog
import app.billing.ui.R
import app.billing.ui.errorMessage
import app.billing.ui.formatPrice
import app.network.ApiClient
import app.network.ApiError
import app.network.Destination
import app.network.Order

/** The start: destinations, then a destination's bundles, the purchase dialog over them, then the order. */
class MainActivity : ComponentActivity(), PurchaseListener {
    /**
     * A fresh view model is built in each onCreate, so its session, destination and purchase start
     * empty. It is lateinit, so it must not be read before onCreate runs.
     */
    lateinit var viewModel: AuthViewModel
    /**
     * ShopScreen reads this Compose state, so setting it switches the whole screen to OrderScreen
     * on the next recomposition.
     */
    val order = mutableStateOf<Order?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AuthViewModel(ApiClient(getString(R.string.api_base_url)))
        // The activity is passed as the PurchaseListener, so an order reported through
        // onOrderCreated lands in the order state above.
        setContent { ShopScreen(viewModel, this, order) }
    }

    override fun onOrderCreated(order: Order) {
        this.order.value = order
    }
}

@Composable
fun ShopScreen(vm: AuthViewModel, listener: PurchaseListener, order: MutableState<Order?>) {
    Box(Modifier.fillMaxSize().background(Color(0xFF0B0A24))) {
        val current = order.value
        val destination = vm.destination
        // The first match wins: an order outranks a chosen destination, so the order screen shows
        // even while a destination is still set.
        when {
            current != null -> OrderScreen(vm, current.id)
            destination != null -> BundlesScreen(vm, destination)
            else -> DestinationsScreen(vm)
        }
        // This is drawn last inside the Box, so it lies over whichever screen is shown. It appears
        // as soon as startPurchase sets accountState and goes away when accountState turns null.
        if (vm.accountState.value != null) PurchaseDialog(vm, listener)
    }
}

@Composable
fun DestinationsScreen(vm: AuthViewModel) {
    val destinations = remember { mutableStateOf<List<Destination>>(emptyList()) }
    val error = remember { mutableStateOf<ApiError?>(null) }
    // Keyed on Unit, so it runs once each time the list enters composition. After back() clears
    // the destination, this screen is composed anew with fresh state and loads again.
    LaunchedEffect(Unit) {
        try {
            destinations.value = vm.loadDestinations()
        } catch (e: ApiError) {
            error.value = e
        }
    }
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(stringResource(R.string.destinations_title), color = TextPrimary, fontSize = 21.sp)
        error.value?.let { ErrorMessage(stringResource(R.string.load_failed), errorMessage(it)) }
        for (destination in destinations.value) {
            Text(
                "${destination.flag}  ${destination.label}",
                Modifier.fillMaxWidth().clickable { vm.destination = destination }.padding(vertical = 12.dp),
                color = TextPrimary,
                fontSize = 17.sp
            )
        }
    }
}

/** Polls the order until it is paid; meanwhile shows where to pay and the time left. */
@Composable
fun OrderScreen(vm: AuthViewModel, orderId: String) {
    val order = remember { mutableStateOf<Order?>(null) }
    val error = remember { mutableStateOf<ApiError?>(null) }
    val loading = remember { mutableStateOf(true) }
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on orderId, so a different id restarts the fetch with the same state holders. The
    // ticker is keyed on Unit and keeps running for as long as the screen is composed.
    LaunchedEffect(orderId, block = fetchWithRetry(vm, orderId, order, error, loading))
    LaunchedEffect(Unit, block = periodicTicker(now))
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        val current = order.value
        val failure = error.value
        when {
            // The error shows only while no order has arrived; once an order is held, a failure is
            // not shown here.
            current == null && failure != null -> ErrorMessage(stringResource(R.string.load_failed), errorMessage(failure))
            current == null -> CircularProgressIndicator(color = Accent)
            // Membership in ACTIVE_STATUSES shows the ICCID and LPA code; every other status falls
            // through to the payment view.
            current.status in Order.ACTIVE_STATUSES -> {
                HeaderComposables.headerComposable(currentComposer, 0)
                // A missing ICCID or LPA code is formatted as an empty string.
                InfoCard(stringResource(R.string.iccid, current.iccid ?: ""), stringResource(R.string.lpa_code, current.lpaCode ?: ""))
            }
            else -> {
                HeaderComposables.captionComposable(currentComposer, 0)
                Text(formatPrice(current.priceCents), color = TextPrimary, fontSize = 26.sp)
                // Without payment details, the column stops after the price.
                val payment = current.payment ?: return@Column
                // Counts down from the payment deadline in milliseconds against the ticking clock.
                // With 125_400 ms left this gives 125 s, shown as 2:05; a deadline already passed
                // is clamped to 0 and shows 0:00.
                val seconds = ((payment.expiresAt - now.longValue) / 1000).coerceAtLeast(0)
                InfoCard(stringResource(R.string.pay_amount, payment.trx), payment.address)
                Text(stringResource(R.string.time_left, "%d:%02d".format(seconds / 60, seconds % 60)), color = TextSecondary)
            }
        }
    }
}
