/*
 * Maps a list entry to its key for the lazy list.
 */
package app.account;

import app.network.DataBundle;
import kotlin.jvm.functions.Function1;

/**
 * Key of a list entry. Both indexes key a bundle by its id.
 */
public final class ItemKeySelector implements Function1 {
    public final int index;

    public ItemKeySelector(int index)
    {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1)
    {
        // Every index reads DataBundle.id and returns it boxed, so an entry that is not a
        // DataBundle fails the cast.
        switch(index)
        {
            case 0:
                return ((DataBundle)p1).id;
            default /* 1 */:
                return ((DataBundle)p1).id;
        }
    }
}
