// Stand-in for the renamed library class kotlin.jvm.internal.Intrinsics.
package J1;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
}
