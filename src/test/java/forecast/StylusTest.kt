/*
 * Checks that forecastCollector with a StylusInputNode, placed on an outer box, hides the moves of
 * stylus and eraser drags from an inner box while touch drags reach it. Events go straight to the
 * scene one by one with explicit times, and the inner box counts unconsumed Move changes. Each
 * pointer type gets a fresh composition through unconsumedMoves.
 */
package forecast

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.scene.ComposeScenePointer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.InternalTestApi
import androidx.compose.ui.test.v2.runSkikoComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The desktop test API's performTouchInput/performMouseInput cannot set PointerType.Stylus,
// so pointers go straight to the test's ComposeScene (an internal API).
@OptIn(ExperimentalTestApi::class, InternalTestApi::class, InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class StylusTest {
    /** Two drags of 3 moves x 20 px (slop is 18 px) with [type]; returns the moves the inner box got unconsumed. */
    private fun unconsumedMoves(type: PointerType): Int {
        var moves = 0
        runSkikoComposeUiTest {
            setContent {
                Box(Modifier.fillMaxSize().pointerInput(Unit, forecastCollector(StylusInputNode()))) {
                    Box(Modifier.fillMaxSize().pointerInput(Unit) {
                        awaitPointerEventScope {
                            // Runs until the composition is disposed at the end of the test.
                            while (true) {
                                // This reads in the Main pass, which reaches children before
                                // parents, so the outer box can hide a move from it only by
                                // consuming in the Initial pass.
                                val e = awaitPointerEvent()
                                if (e.type == PointerEventType.Move) moves += e.changes.count { !it.isConsumed }
                            }
                        }
                    })
                }
            }
            // runOnIdle lets each event in only after the previous one is handled; the pointer
            // counts as down on every event except Release.
            fun send(t: PointerEventType, x: Int, ms: Long) = runOnIdle {
                val p = ComposeScenePointer(PointerId(1), Offset(x.toFloat(), 50f), t != PointerEventType.Release, type)
                scene.sendPointerEvent(t, listOf(p), timeMillis = ms)
            }
            // Sends two drags 1000 ms apart in event time: press at x 20, moves to 40, 60 and 80
            // in 16 ms steps, then release at 80.
            for (start in listOf(0L, 1000L)) {
                send(PointerEventType.Press, 20, start)
                for (i in 1..3) send(PointerEventType.Move, 20 + 20 * i, start + 16 * i)
                send(PointerEventType.Release, 80, start + 64)
            }
            waitForIdle()
        }
        return moves
    }

    @Test fun stylusAndEraserDragsAreSwallowedTouchDragsPassThrough() {
        // For touch, 2 drags × 3 moves = 6 reach the inner box unconsumed. For stylus and eraser
        // none may, the first move of each drag included.
        assertEquals(listOf(0, 0, 6), listOf(PointerType.Stylus, PointerType.Eraser, PointerType.Touch).map(::unconsumedMoves))
    }
}
