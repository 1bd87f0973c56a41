/*
 * The suppression lets the file call declarations that other modules mark internal. Each test pins
 * one small helper of app.billing.ui to exact values. Most are pure functions on plain inputs,
 * while createParagraph and the gesture test need Compose's desktop text layout and a Skiko test
 * host.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing.ui

import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.v2.runSkikoComposeUiTest
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.cancellation.CancellationException

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    @Test fun finalConstraintsWidth() {
        fun w(wrap: Boolean, o: TextOverflow, intrinsic: Float) =
            finalConstraints(Constraints(maxWidth = 300), wrap, o, intrinsic).maxWidth
        assertEquals(120, w(true, TextOverflow.Clip, 119.2f)) // shrinks to ceil(intrinsic)
        assertEquals(300, w(true, TextOverflow.Clip, 500f)) // soft wrap keeps the bound
        assertEquals(300, w(false, TextOverflow.Ellipsis, 500f)) // so does ellipsis
        assertEquals(500, w(false, TextOverflow.Clip, 500f)) // neither: unbounded
    }

    @Test fun binarySearchIntervals() {
        val v = mutableVectorOf<IntervalList.Interval<*>>(
            IntervalList.Interval(0, 3, 0), IntervalList.Interval(3, 4, 0), IntervalList.Interval(7, 2, 0))
        // The intervals start at 0 (size 3), 3 (size 4) and 7 (size 2), so 2 lies in the first, 3
        // and 5 in the second and 7 in the third. The result is the interval's position in the
        // vector, not its start.
        assertEquals(listOf(0, 1, 1, 2), listOf(2, 3, 5, 7).map { binarySearchIntervals(it, v) })
    }

    @Test fun toExtractedText() {
        // The range runs backwards, from 5 to 2, and the result orders it as start 2, end 5.
        // partialStartOffset -1 marks the whole text rather than a partial change.
        val e = toExtractedText(TextFieldValue("hello", TextRange(5, 2)))
        assertEquals(listOf(2, 5, -1), listOf(e.selectionStart, e.selectionEnd, e.partialStartOffset))
        assertEquals(ExtractedText.FLAG_SINGLE_LINE, e.flags)
        // A newline drops FLAG_SINGLE_LINE, so the flag follows the content.
        assertEquals(0, toExtractedText(TextFieldValue("a\nb")).flags)
    }

    @Test fun subarrayHelpers() {
        val self = ArrayList<Any?>()
        val a = arrayOf<Any?>(0, self, 2)
        // The slot holding self prints as (this Collection), as AbstractCollection.toString does,
        // instead of recursing into itself. The range from 1 covers self and 2 but not the leading
        // 0.
        assertEquals("[(this Collection), 2]", subarrayContentToString(a, 1, 2, self))
        assertTrue(subarrayContentEquals(a, 1, 2, listOf(self, 2)))
        // Shortening the range by one makes it differ from the two-element list.
        assertFalse(subarrayContentEquals(a, 1, 1, listOf(self, 2)))
    }

    @Test fun ulongToDouble() {
        // -1L read as unsigned is 2^64 - 1, which rounds to 2^64, about 1.8446744073709552E19, as
        // a double. Small values pass through unchanged.
        assertEquals(1.8446744073709552E19, ulongToDouble(-1L), 0.0)
        assertEquals(12345.0, ulongToDouble(12345L), 0.0)
    }

    @Test fun addSuppressedCompat() {
        val t = Exception()
        val other = Exception()
        // Throwable.addSuppressed throws on self-suppression; the compat call must skip the self
        // case quietly and still record other.
        addSuppressedCompat(t, t)
        addSuppressedCompat(t, other)
        assertEquals(listOf(other), t.suppressed.toList())
    }

    @Test fun createParagraphHonoursMaxLines() {
        // At density 1, a 100 px width holds only a few of the 40 words per line, so two lines
        // cannot take the text. lineCount stops at 2 and didExceedMaxLines reports the cut.
        val p = createParagraph("word ".repeat(40), TextStyle(), Constraints(maxWidth = 100),
            Density(1f), createFontFamilyResolver(), maxLines = 2)
        assertEquals(2, p.lineCount)
        assertTrue(p.didExceedMaxLines)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test fun awaitEachGestureGoesOnAfterCancelledBlock() {
        var gestures = 0
        runSkikoComposeUiTest {
            setContent {
                Box(Modifier.fillMaxSize().pointerInput(Unit) {
                    awaitEachGesture {
                        awaitFirstDown()
                        gestures++
                        throw CancellationException("long-press timeout")
                    }
                })
            }
            // Each pass presses and lifts at the center, giving two separate gestures.
            repeat(2) { onRoot().performTouchInput { down(center); up() } }
        }
        assertEquals(2, gestures)
    }
}
