/*
 * Turns a list position into a key by applying the selector to the entry at that position.
 */
package app.account;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Key of the entry at a list position: the selector applied to list.get(position).
 */
public final class IndexedItemKey implements Function1 {
    public final int index;
    public final Function1 key;
    public final List list;

    public IndexedItemKey(Function1 key, List list, int index)
    {
        this.index = index;
        this.key = key;
        this.list = list;
    }

    @Override
    public final Object invoke(Object p1)
    {
        // With the list [id 7, id 9] and the id selector, position 1 gives 9. A position outside
        // the list throws from List.get.
        return key.invoke(list.get(((Number)p1).intValue()));
    }
}
