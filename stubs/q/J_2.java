// Stand-in for the renamed foundation-layout call RowScope.weight(1f), on a bare Modifier.
package q;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class J_2 {
    public static Q.o_2 a() { return new Q.o_2(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true)); }
}
