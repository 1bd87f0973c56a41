package app.account;

import java.util.List;

/**
 * Key of the entry at a list position: the selector applied to list.get(position).
 */
public final class IndexedItemKey implements I1.c_2 {
    public final int index;
    public final I1.c_2 key;
    public final List list;

    public IndexedItemKey(I1.c_2 key, List list, int index)
    {
        this.index = index;
        this.key = key;
        this.list = list;
    }

    @Override
    public final Object j(Object p1)
    {
        return key.j(list.get(((Number)p1).intValue()));
    }
}
