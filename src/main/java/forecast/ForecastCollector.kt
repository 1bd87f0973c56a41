/*
 * Returns a pointer-input block that runs forecastPicker on every gesture in turn.
 */
package forecast

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

fun forecastCollector(node: StylusInputNode): suspend PointerInputScope.() -> Unit = {
    awaitEachGesture(forecastPicker(node))
}
