package app.account;

import app.network.DataBundle;

/**
 * Key of a list entry. Both indexes key a bundle by its id.
 */
public final class ItemKeySelector implements I1.c_2 {
    public final int index;

    public ItemKeySelector(int index)
    {
        this.index = index;
    }

    @Override
    public final Object j(Object p1)
    {
        switch(index)
        {
            case 0:
                return ((DataBundle)p1).id;
            default /* 1 */:
                return ((DataBundle)p1).id;
        }
    }
}
