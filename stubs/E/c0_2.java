// Stand-in for the renamed library type of Composer.Empty, the marker of a slot that holds nothing yet.
package E;

public final class c0_2 {
}
