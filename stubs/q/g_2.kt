// Stand-in for the renamed foundation-layout call Arrangement.spacedBy(dp), whose JVM name Java can't call.
package q

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class g_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
