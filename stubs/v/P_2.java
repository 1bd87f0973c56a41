// Stand-in for the renamed library helper that rounds a float size up to whole pixels.
package v;

public final class P_2 {
    public static int k(float value) { return (int) Math.ceil(value); }
}
