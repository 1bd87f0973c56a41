// Stand-in for the renamed Compose runtime call Updater.set, whose JVM name Java can't call.
package E

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object d_2 {
    @JvmStatic fun <T, V> R(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)
}
