// Stand-in for androidx.activity's ComponentActivity, which only Google's Maven serves: it keeps the content set by
// setContent for the Compose host, and a back press goes to the BackHandler registered last.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable

open class ComponentActivity : Activity() {
    var content: (@Composable () -> Unit)? = null
    val backHandlers = mutableListOf<() -> Unit>()

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        val handler = backHandlers.lastOrNull()
        @Suppress("DEPRECATION")
        if (handler != null) handler() else super.onBackPressed()
    }
}
