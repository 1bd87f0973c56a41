/*
 * Walks the purchase flow end to end. openDialogForJapan picks a refill and its buy button in
 * Japan's bundle list, then waits for the dialog. From there each test either signs up, leaves the
 * name blank, or arrives already signed in. The first test also marks the order paid on the server
 * and waits for the order screen to turn active.
 */
package app

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.network.ApiClient
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PurchaseFlowTest {
    private fun ComposeUiTest.shows(text: String) = waitFor { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun ComposeUiTest.openDialogForJapan(refill: String, buy: String) {
        waitFor { onAllNodesWithText("Japan", substring = true).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Japan", substring = true).performClick()
        shows("Japan Starter")
        onNodeWithText(refill, substring = true).performClick()
        onNodeWithText(buy).performClick()
        shows("Complete your purchase")
    }

    @Test
    fun registerAndBuyThenOrderTurnsActiveOncePaid() = runShop { server, activity ->
        openDialogForJapan("3 GB · 30 days", "Buy for $11.99")
        onNodeWithText("JP Japan").assertExists()
        onNodeWithText("3 GB - 30 days").assertExists()
        onNodeWithText("$11.99").assertExists()
        // Text fields are found by their set-text action in composition order: the first is the
        // name, the second the password.
        onAllNodes(hasSetTextAction())[0].performTextInput("alice")
        onAllNodes(hasSetTextAction())[1].performTextInput("secret123")
        onNodeWithText("Create account and pay").performClick()
        shows("Waiting for your payment…")
        onNodeWithText("Send 47.96 TRX to this address:").assertExists()
        // Reads the id from the activity's order state, which onOrderCreated filled, and marks
        // that order paid on the server.
        server.markPaid(activity.order.value!!.id)
        // Each check advances the test clock by 3 seconds, so the order screen's timed work moves
        // on without real waiting until the active view appears.
        waitFor { mainClock.advanceTimeBy(3_000); onAllNodesWithText("Thank you!").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("ICCID", substring = true).assertExists()
    }

    @Test
    fun blankNameDisablesSubmitAndBackClosesTheDialog() = runShop { _, activity ->
        openDialogForJapan("1 GB · 7 days", "Buy for $4.99")
        // Only the password is typed, leaving the name empty.
        onAllNodes(hasSetTextAction())[1].performTextInput("secret123")
        onNode(hasText("Create account and pay")).assertIsNotEnabled()
        // Pressing back while the dialog is open must close it and clear accountState, as the
        // assert below checks.
        activity.onBackPressed()
        waitFor { onAllNodesWithText("Complete your purchase").fetchSemanticsNodes().isEmpty() }
        assertNull(activity.viewModel.accountState.value)
    }

    @Test
    fun signedInDialogShowsTheAccountAndPays() = runShop { _, activity ->
        activity.viewModel.session = ApiClient("http://localhost:$SHOP_PORT/api/").register("zoe", "password1")
        openDialogForJapan("1 GB · 7 days", "Buy for $4.99")
        onNodeWithText("Signed in as zoe").assertExists()
        onNodeWithText("Continue to payment").performClick()
        shows("Waiting for your payment…")
    }
}
