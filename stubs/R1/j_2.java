// Stand-in for the renamed library class kotlin.text.StringsKt: b0 is isBlank.
package R1;

public final class j_2 {
    public static boolean b0(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
}
