/*
 * Holds two shared composable lambdas that are built once when the class loads. headerSlot wraps
 * ListItemContent.titleItem and footerSlot wraps ListItemContent.infoItem, and LazyListBuilder
 * index 0 adds them as single list items.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AccountComposables {
    public static final ComposableLambda headerSlot;
    public static final ComposableLambda footerSlot;

    static {
        headerSlot = ComposableLambdaKt.composableLambdaInstance(-642514973, false, ListItemContent.titleItem);
        footerSlot = ComposableLambdaKt.composableLambdaInstance(1627294860, false, ListItemContent.infoItem);
    }

}
