// Stand-ins for the renamed foundation-layout types the Java calls: arrangements (q.j_2 Start / Top, q.g_2 spacedBy)
// and the column / row measure policies as q.s_2 / q.I_2.
package q

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

class b_2(arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement

class g_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

class s_2(policy: MeasurePolicy) : MeasurePolicy by policy

class I_2(policy: MeasurePolicy) : MeasurePolicy by policy

object j_2 {
    @JvmField val a = b_2(Arrangement.Start)
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
}
