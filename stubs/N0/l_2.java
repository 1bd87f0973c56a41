// Stand-in for the renamed library lambda of LazyListScope.items(list) that gives each item's content type: the
// default contentType answers null for every item of the list.
package N0;

import java.util.List;

public final class l_2 implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final List list;

    public l_2(int index, List list) {
        this.index = index;
        this.list = list;
    }

    @Override
    public final Object invoke(Object p1) {
        list.get(((Number) p1).intValue());
        return null;
    }
}
