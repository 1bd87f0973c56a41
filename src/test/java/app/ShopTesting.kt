/*
 * Shared setup for the UI tests. runShop starts the shop server on the test port and a set-up
 * MainActivity, shows the activity's content in a Compose test host, and runs the test body.
 * waitFor polls a condition while letting main-thread work run.
 */
package app

import android.os.Looper
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.v2.runComposeUiTest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shop.ShopServer

/** Port of the api_base_url setting, where the shop server stand-in runs for the tests. */
const val SHOP_PORT = 18080

/** Runs the view model's main-thread work and the composition until the condition holds. */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.waitFor(condition: () -> Boolean) = waitUntil(timeoutMillis = 10_000) {
    // Idles Robolectric's main looper on every poll, so work posted to the main thread runs before
    // the condition is checked. waitUntil fails after 10 seconds.
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}

/** Starts the server stand-in and MainActivity, and shows the activity's content in the Compose test host. */
@OptIn(ExperimentalTestApi::class)
fun runShop(block: ComposeUiTest.(ShopServer, MainActivity) -> Unit) {
    // Started before the activity, so the activity's first load finds the server running.
    val server = ShopServer.start(SHOP_PORT)
    try {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runComposeUiTest {
            setContent { activity.content!!() }
            block(server, activity)
        }
    } finally {
        // Stops the server even when the test fails.
        server.stop()
    }
}
