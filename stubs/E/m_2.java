// Stand-in for the renamed library class holding Composer.Empty (E.t_2.K() answers it for an empty slot).
package E;

public final class m_2 {
    public static final c0_2 a = new c0_2();
}
