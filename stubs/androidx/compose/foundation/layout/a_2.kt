// Stand-in for the renamed library call Modifier.padding(all), whose JVM name Java can't call.
@file:JvmName("a_2")
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun e(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
