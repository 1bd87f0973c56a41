// Stand-in for the renamed library calls stringResource(id) (H) and stringResource(id, args) (I).
package n;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResourcesKt;

public final class j_2 {
    public static String H(int id, Composer composer) { return StringResourcesKt.stringResource(id, composer, 0); }

    public static String I(int id, Object[] args, Composer composer) {
        return StringResourcesKt.stringResource(id, args, composer, 0);
    }
}
