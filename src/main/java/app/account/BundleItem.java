/*
 * Delegates each call to a DestinationBundleItem built for the list and the view model.
 */
package app.account;

import app.auth.AuthViewModel;
import java.util.List;
import kotlin.jvm.functions.Function4;

/**
 * Lazy-list entry of index 0: the bundle card for the view model's current destination.
 */
public final class BundleItem implements Function4 {
    public final int index;
    public final List list;
    public final AuthViewModel viewModel;

    public BundleItem(List list, AuthViewModel viewModel, int index)
    {
        this.index = index;
        this.list = list;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4)
    {
        // The destination is read from the view model on every call, so the card follows whichever
        // destination is current when the entry composes.
        return new DestinationBundleItem(list, viewModel.getDestination(), viewModel).invoke(p1, p2, p3, p4);
    }
}
