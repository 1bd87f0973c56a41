// Stand-in for the renamed library constant Modifier.fillMaxWidth().
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class b_2 {
    public static final Q.o_2 a = new Q.o_2(SizeKt.fillMaxWidth(Modifier.Companion, 1f));
}
