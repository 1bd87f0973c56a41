// Stand-in for the renamed library type androidx.compose.runtime.CompositionLocalMap, handing on to the real map.
package E;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

public final class u0_2 implements CompositionLocalMap {
    public final CompositionLocalMap map;

    public u0_2(CompositionLocalMap map) { this.map = map; }

    @Override
    public <T> T get(CompositionLocal<T> key) { return map.get(key); }
}
