/*
 * Returns a coroutine block that stores the wall-clock time in milliseconds into clock every
 * second, endlessly.
 */
package app.account

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun periodicTicker(clock: MutableLongState): suspend CoroutineScope.() -> Unit = {
    while (true) {
        clock.longValue = System.currentTimeMillis()
        delay(1000L)
    }
}
