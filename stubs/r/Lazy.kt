// Stand-ins for the renamed lazy-list types the Java calls: r.h_2 a LazyListScope (static a: item, field a: its
// intervals, where a(size, interval) adds items), r.f_2 an interval (key, content type, item).
package r

import androidx.compose.foundation.lazy.LazyListScope

class h_2(scope: LazyListScope) : LazyListScope by scope {
    @JvmField val a = e_2(scope)

    companion object {
        @JvmStatic fun a(scope: h_2, content: Any) = scope.item(content = functionOf(content))
    }
}

class e_2(private val scope: LazyListScope) {
    fun a(size: Int, interval: f_2) = scope.items(size, functionOf(interval.key), functionOf(interval.type), functionOf(interval.item))
}

class f_2(@JvmField val key: Any?, @JvmField val type: Any, @JvmField val item: Any)

// The Java's lambdas (and the composable lambdas, which are every FunctionN at once) are handed on as the function
// type asked for, with the JVM's plain cast.
@Suppress("UNCHECKED_CAST")
private fun <T> functionOf(lambda: Any?): T = lambda as T
