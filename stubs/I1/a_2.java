// Stand-in for the renamed library type kotlin.jvm.functions.Function0: a() is invoke().
package I1;

public interface a_2 extends kotlin.jvm.functions.Function0 {
    Object a();

    @Override
    default Object invoke() { return a(); }
}
