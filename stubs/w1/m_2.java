// Stand-in for the renamed library object kotlin.Unit.
package w1;

public final class m_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
