// Stand-ins for the renamed ComposeUiNode API the Java calls: p0.j_2 its companion, p0.i_2 the node factory (b) and
// setters (c modifier, d composition locals, e measure policy, f compound key hash), typed as p0.n_2 / p0.h_2.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")

package p0

import androidx.compose.ui.node.ComposeUiNode

class n_2(factory: () -> ComposeUiNode) : () -> ComposeUiNode by factory

class h_2(setter: ComposeUiNode.(Any?) -> Unit) : (ComposeUiNode, Any?) -> Unit by setter

class j_2 {
    companion object {
        @JvmField val f = j_2()
    }
}

@Suppress("UNCHECKED_CAST")
object i_2 {
    @JvmField val b = n_2(ComposeUiNode.Constructor)
    @JvmField val c = h_2(ComposeUiNode.SetModifier as ComposeUiNode.(Any?) -> Unit)
    @JvmField val d = h_2(ComposeUiNode.SetResolvedCompositionLocals as ComposeUiNode.(Any?) -> Unit)
    @JvmField val e = h_2(ComposeUiNode.SetMeasurePolicy as ComposeUiNode.(Any?) -> Unit)
    @JvmField val f = h_2(ComposeUiNode.SetCompositeKeyHash as ComposeUiNode.(Any?) -> Unit)
}
