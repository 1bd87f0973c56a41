package app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun destinationsOpenTheirBundlesAndBackReturns() = runShop { _, _ ->
        waitFor { onAllNodesWithText("Japan", substring = true).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Japan", substring = true).performClick()
        waitFor { onAllNodesWithText("Japan Starter").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Japan Unlimited Lite").assertExists()
        onNodeWithText("\u2039").performClick()
        waitFor { onAllNodesWithText("Antarctica", substring = true).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Antarctica", substring = true).performClick()
        waitFor { onAllNodesWithText("Nothing here yet").fetchSemanticsNodes().isNotEmpty() }
    }
}
