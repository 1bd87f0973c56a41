// Stand-in for the renamed library class androidx.compose.ui.text.font.FontWeight: m is Medium, n SemiBold.
package D0;

import androidx.compose.ui.text.font.FontWeight;

public final class m_2 {
    public static final FontWeight m = FontWeight.Companion.getMedium();
    public static final FontWeight n = FontWeight.Companion.getSemiBold();
}
