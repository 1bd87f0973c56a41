// Stand-in for the renamed Compose runtime's composableLambdaInstance: the runtime's composable lambda around a
// Java block, which gets the Composer as E.t_2 and a LazyItemScope as r.c_2.
package M

import I1.e_2
import I1.f_2
import I1.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import E.t_2
import r.c_2

class b_2(key: Int, tracked: Boolean, block: Any) : ComposableLambda by composableLambdaInstance(key, tracked, adapt(block))

private fun adapt(block: Any): Any = when (block) {
    is e_2 -> { composer: Composer, changed: Int -> block.i(t_2(composer), changed) }
    is f_2 -> { scope: Any?, composer: Composer, changed: Int -> block.h(c_2(scope as LazyItemScope), t_2(composer), changed) }
    is g_2 -> { scope: Any?, index: Any?, composer: Composer, changed: Int ->
        block.g(c_2(scope as LazyItemScope), index, t_2(composer), changed)
    }
    else -> block
}
