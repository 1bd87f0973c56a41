// Stand-in for the renamed foundation-layout call rowMeasurePolicy.
package q;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class H_2 {
    public static I_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new I_2(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
