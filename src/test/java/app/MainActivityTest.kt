/*
 * Drives MainActivity against a live shop server through its UI: each test waits for text to
 * appear, clicks, and checks what follows. The first test covers choosing a destination, going
 * back, and an empty destination. The second stops the server to force a load failure, then
 * restarts it for the retry.
 */
package app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.ShopServer

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun destinationsOpenTheirBundlesAndBackReturns() = runShop { _, _ ->
        waitFor { onAllNodesWithText("Japan", substring = true).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Japan", substring = true).performClick()
        waitFor { onAllNodesWithText("Japan Starter").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Japan Unlimited Lite").assertExists()
        // Clicks the back control by its text; the destination list then returns, as the next wait
        // confirms.
        onNodeWithText("\u2039").performClick()
        waitFor { onAllNodesWithText("Antarctica", substring = true).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Antarctica", substring = true).performClick()
        // Expects the empty-list text for Antarctica.
        waitFor { onAllNodesWithText("Nothing here yet").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoads() = runShop { server, _ ->
        waitFor { onAllNodesWithText("Europe", substring = true).fetchSemanticsNodes().isNotEmpty() }
        server.stop()
        // Europe was never opened, so no saved copy exists, and the offline error is shown instead
        // of a fallback list.
        onNodeWithText("Europe", substring = true).performClick()
        waitFor { onAllNodesWithText("No connection to the shop.").fetchSemanticsNodes().isNotEmpty() }
        // Restarted on the same port, because the client's base URL points at it.
        val restarted = ShopServer.start(SHOP_PORT)
        try {
            onNodeWithText("Retry").performClick()
            waitFor { onAllNodesWithText("Europe Regional").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("Covers 30 countries").assertExists()
        } finally {
            restarted.stop()
        }
    }
}
