// Stand-ins for the renamed Compose UI types the Java calls: Q.o_2 a Modifier, Q.l_2 the Modifier companion,
// Q.e_2 / Q.f_2 horizontal / vertical alignments, Q.b_2 the alignments used, Q.a_2 materialize.
package Q

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

open class o_2(modifier: Modifier) : Modifier by modifier

class l_2 : o_2(Modifier) {
    companion object {
        @JvmField val b = l_2()
    }
}

class e_2(alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment

class f_2(alignment: Alignment.Vertical) : Alignment.Vertical by alignment

object b_2 {
    @JvmField val q = f_2(Alignment.Top)
    @JvmField val r = f_2(Alignment.CenterVertically)
    @JvmField val s = e_2(Alignment.Start)
}

object a_2 {
    @JvmStatic fun d(composer: Composer, modifier: Modifier): o_2 = o_2(composer.materialize(modifier))
}
