/*
 * Fills a LazyColumn, with index choosing between two variants. Index 0 treats items as the list
 * of entries and shows each with BundleItem. Index 1 reads the list from uiState.items and passes
 * items, cast to Destination, to DestinationBundleItem. In both variants an optional notice item
 * comes first, an empty-state item follows when the list is empty, and then one interval covers
 * every list element.
 */
package app.account;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.auth.AccountItems;
import app.auth.AuthViewModel;
import app.auth.UiState;
import app.network.Destination;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class LazyListBuilder implements Function1 {
    public final int index;
    /**
     * Stored with the type AccountItems, while the constructor takes UiState and both branches
     * cast it back to UiState.
     */
    public final AccountItems uiState;
    /**
     * Holds a List for index 0 and a Destination for index 1. A wrong pairing throws
     * ClassCastException when cast.
     */
    public final Object items;
    public final AuthViewModel viewModel;

    public LazyListBuilder(UiState uiState, Object items, AuthViewModel viewModel, int index)
    {
        this.index = index;
        this.uiState = uiState;
        this.items = items;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1)
    {
        LazyListIntervalContent lazyListScope = (LazyListIntervalContent)p1;
        switch(index)
        {
            case 0:
                // A null scope fails here under the name "$this$LazyColumn" before any item is
                // added.
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // The notice item is added first, so it precedes the empty-state item and all
                // entries.
                if (((UiState)uiState).showNotice)
                    lazyListScope.item(null, null, (Function3)AccountComposables.headerSlot);
                List list = (List)items;
                // For an empty list the footer item is added, and the interval below is then added
                // with size 0.
                if (list.isEmpty())
                    lazyListScope.item(null, null, (Function3)AccountComposables.footerSlot);
                ItemKeySelector key = new ItemKeySelector(0);
                int size = list.size();
                IndexedItemKey itemKey = new IndexedItemKey(key, list, 0);
                N0.l_2 contentType = new N0.l_2(3, list);
                BundleItem bundleItem = new BundleItem(list, viewModel, 0);
                Function4 content = ComposableLambdaKt.composableLambdaInstance(-632812321, true, bundleItem);
                LazyListInterval interval = new LazyListInterval(itemKey, contentType, content);
                // addInterval registers size entries at once. IndexedItemKey, N0.l_2 and the
                // content lambda receive each entry's index later, when the list asks for it.
                lazyListScope.getIntervals().addInterval(size, interval);
                return Unit.INSTANCE;
            default /* 1 */:
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                UiState state = (UiState)uiState;
                if(state.showNotice)
                    lazyListScope.item(null, null, (Function3)EmptyStateComposables.emptyHeaderSlot);
                // Index 1 takes its entries from the state, not from items.
                List list2 = (List)state.items;
                if(list2.isEmpty())
                    lazyListScope.item(null, null, (Function3)EmptyStateComposables.emptyFooterSlot);
                ItemKeySelector key2 = new ItemKeySelector(1);
                size = list2.size();
                IndexedItemKey itemKey2 = new IndexedItemKey(key2, list2, 1);
                N0.l_2 contentType2 = new N0.l_2(4, list2);
                // DestinationBundleItem receives the list, the Destination and the view model.
                DestinationBundleItem bundleItem2 = new DestinationBundleItem(list2, (Destination)items, viewModel);
                Function4 content2 = ComposableLambdaKt.composableLambdaInstance(-632812321, true, bundleItem2);
                LazyListInterval interval2 = new LazyListInterval(itemKey2, contentType2, content2);
                lazyListScope.getIntervals().addInterval(size, interval2);
                return Unit.INSTANCE;
        }
    }
}
