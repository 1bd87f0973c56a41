// Stand-in for the renamed library call Modifier.padding(all).
@file:JvmName("a_2")
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import Q.o_2

fun e(modifier: Modifier, all: Float): o_2 = o_2(modifier.padding(all.dp))
