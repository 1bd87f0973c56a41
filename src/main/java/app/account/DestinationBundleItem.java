/*
 * Composes one bundle card inside a lazy list. The position picks the bundle, and the card's buy
 * callback opens a purchase for that bundle in the view model.
 */
package app.account;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.auth.AuthViewModel;
import app.billing.ui.UiKit;
import app.network.DataBundle;
import app.network.Destination;
import app.network.Refill;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy-list entry: the card of the bundle at the given position, whose refill choice starts a purchase for the
 * destination.
 */
public final class DestinationBundleItem implements Function4 {
    public final List list;
    public final Destination destination;
    public final AuthViewModel viewModel;

    public DestinationBundleItem(List list, Destination destination, AuthViewModel viewModel)
    {
        this.list = list;
        this.destination = destination;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4)
    {
        LazyItemScope item = (LazyItemScope)p1;
        Composer composer = (Composer)p3;
        Intrinsics.checkNotNullParameter(item, "$this$items");
        // p2 is the list position; a position outside the list makes List.get throw.
        DataBundle bundle = (DataBundle)list.get(((Number)p2).intValue());
        // startPurchase takes the destination from the view model, not from this field, and needs
        // it to be non-null. This field only feeds the card.
        Function1 onBuy = refill -> {
            viewModel.startPurchase(bundle, (Refill)refill);
            return Unit.INSTANCE;
        };
        // The incoming p4 is not passed on; BundleCard always receives 0.
        UiKit.BundleCard(bundle, destination, onBuy, composer, 0);
        return Unit.INSTANCE;
    }
}
