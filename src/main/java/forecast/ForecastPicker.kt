package forecast

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/**
 * Intercepts only a stylus or eraser drag that passes the touch slop before the long-press
 * timeout.
 */
fun forecastPicker(node: StylusInputNode): suspend AwaitPointerEventScope.() -> Unit = gesture@{
    val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
    if (down.type != PointerType.Stylus && down.type != PointerType.Eraser) return@gesture

    val position = down.position
    val inBounds = position.x >= 0f && position.x < size.width &&
        position.y >= 0f && position.y < size.height
    // Outside the bounds events are only looked at on the Main pass, unless everything is intercepted.
    val pass = if (!node.interceptAll && !inBounds) PointerEventPass.Main else PointerEventPass.Initial

    // Wait until the pointer moves past the slop before the timeout, or lifts.
    var drag: PointerInputChange? = null
    while (true) {
        val event = awaitPointerEvent(pass)
        // A lift, an already consumed change or a missing pointer ends the wait with no drag.
        val change = event.changes.firstOrNull { !it.isConsumed && it.id == down.id && it.pressed } ?: break
        // Holding past the long-press timeout gives up without intercepting.
        if (change.uptimeMillis - down.uptimeMillis >= viewConfiguration.longPressTimeoutMillis) break
        if ((change.position - down.position).getDistance() > viewConfiguration.touchSlop) {
            drag = change
            break
        }
    }

    if (drag != null && node.shouldIntercept()) {
        drag.consume()
        // Swallow the rest of the gesture.
        while (true) {
            // The Initial pass lets each change be consumed before child handlers see it.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val change = event.changes.firstOrNull { !it.isConsumed && it.id == down.id && it.pressed } ?: break
            change.consume()
        }
    }
}
