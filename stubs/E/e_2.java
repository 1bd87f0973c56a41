// Stand-in for the renamed library type androidx.compose.runtime.Applier.
package E;

public interface e_2<N> extends androidx.compose.runtime.Applier<N> {
}
