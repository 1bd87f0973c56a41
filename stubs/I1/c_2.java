// Stand-in for the renamed library type kotlin.jvm.functions.Function1: j(x) is invoke(x).
package I1;

public interface c_2 extends kotlin.jvm.functions.Function1 {
    Object j(Object p1);

    @Override
    default Object invoke(Object p1) { return j(p1); }
}
