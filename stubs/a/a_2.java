// Stand-in for the renamed library calls verticalScroll (j0), rememberScrollState (c0) and Int.sp (H).
package a;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

public final class a_2 {
    public static Q.o_2 j0(Modifier modifier, ScrollState state) {
        return new Q.o_2(ScrollKt.verticalScroll(modifier, state, true, null, false));
    }

    public static ScrollState c0(Composer composer) { return ScrollKt.rememberScrollState(0, composer, 0, 1); }

    public static long H(int value) { return TextUnitKt.getSp(value); }
}
