/*
 * Asserts nothing: inside runShop it waits until some node's text contains "Japan", so the dump
 * and the image show the loaded screen rather than an early frame. It then prints every text of
 * the semantics tree and saves a screenshot.
 */
package app

import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): the shop server stand-in on localhost and MainActivity under Robolectric, its
 * content in Compose's test host; prints the texts on screen and writes target/start.png.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() = runShop { _, _ ->
        waitFor { onAllNodesWithText("Japan", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // texts walks the tree depth-first, a node's own Text entries before its children's. A
        // node with no Text adds nothing, but its children are still visited.
        onRoot().fetchSemanticsNode().let { root ->
            fun texts(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
            texts(root).forEach(::println)
        }
        // ImageIO does not create missing folders, so the target directory must already exist or
        // this write fails.
        ImageIO.write(onRoot().captureToImage().toAwtImage(), "png", File("target/start.png"))
        println("Screen written to target/start.png")
    }
}
