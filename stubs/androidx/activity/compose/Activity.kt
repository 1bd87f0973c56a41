// Stand-ins for androidx.activity.compose's setContent and BackHandler, which only Google's Maven serves.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    this.content = { CompositionLocalProvider(LocalContext provides this) { content() } }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val activity = LocalContext.current as ComponentActivity
    val currentOnBack = rememberUpdatedState(onBack)
    // Re-enabling re-adds the handler last, so it wins; androidx only flips isEnabled, keeping its
    // place.
    DisposableEffect(activity, enabled) {
        val handler = { currentOnBack.value() }
        if (enabled) activity.backHandlers.add(handler)
        onDispose { activity.backHandlers.remove(handler) }
    }
}
