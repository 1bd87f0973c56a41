// Stand-in for the renamed library helper that stores a node's compound key hash: updateRememberedValue, then apply.
package E;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class n_2 {
    public static void k(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }
}
