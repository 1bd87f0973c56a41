// Stand-in for the renamed library type kotlin.jvm.functions.Function2: i(x, y) is invoke(x, y).
package I1;

public interface e_2 extends kotlin.jvm.functions.Function2 {
    Object i(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) { return i(p1, p2); }
}
