// Stand-ins for the renamed Compose runtime types the Java calls: E.t_2 is the Composer (delegating to the real one),
// E.i0_2 a MutableState, E.d_2 the Updater and invalidApplier.
@file:OptIn(InternalComposeApi::class)
@file:Suppress(
    "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE"
)

package E

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier

class t_2(private val composer: Composer) : Composer by composer {
    @Suppress("UNCHECKED_CAST")
    @JvmField val a: e_2<Any?> = object : e_2<Any?>, Applier<Any?> by (composer.applier as Applier<Any?>) {}
    @JvmField var O_3 = composer.inserting
    @JvmField var P_3 = composer.compoundKeyHash

    private fun <T> sync(result: T): T {
        O_3 = composer.inserting
        P_3 = composer.compoundKeyHash
        return result
    }

    fun A(): Boolean = sync(composer.skipping)
    fun P() = sync(composer.skipToGroupEnd())
    fun Y() = sync(composer.startReusableNode())
    fun m(factory: () -> Any?) = sync(composer.createNode(factory))
    fun h0() = sync(composer.useNode())
    fun r(isNode: Boolean) = sync(if (isNode) composer.endNode() else composer.endReplaceGroup())
    fun U(key: Int) = sync(composer.startReplaceGroup(key))
    fun i(value: Any?): Boolean = sync(composer.changed(value))
    fun K(): Any? = sync(composer.rememberedValue().let { if (it === Composer.Empty) m_2.a else it })
    fun e0(value: Any?) = sync(composer.updateRememberedValue(value))
    fun n(): u0_2 = sync(u0_2(composer.currentCompositionLocalMap))
}

class i0_2<T>(state: MutableState<T>) : MutableState<T> by state

object d_2 {
    @JvmStatic fun <T, V> R(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)
    @JvmStatic fun G() = invalidApplier()
}
