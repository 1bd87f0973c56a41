// Stand-in for the renamed library call that gives a LayoutCoordinates' bounds in its own space.
package n0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

object V_2 {
    @JvmStatic fun d(coordinates: LayoutCoordinates): Rect = Rect(androidx.compose.ui.geometry.Offset.Zero, coordinates.size.toSize())
}
