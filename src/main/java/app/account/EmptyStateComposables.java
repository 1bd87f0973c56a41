/*
 * Builds two shared composable lambdas when the class loads. emptyHeaderSlot wraps
 * ListItemContent.subtitleItem and emptyFooterSlot wraps ListItemContent.footerItem, and
 * LazyListBuilder index 1 adds them when showNotice is set and when its list is empty.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EmptyStateComposables {
    public static final ComposableLambda emptyHeaderSlot;
    public static final ComposableLambda emptyFooterSlot;

    static {
        emptyHeaderSlot = ComposableLambdaKt.composableLambdaInstance(-1847953653, false, ListItemContent.subtitleItem);
        emptyFooterSlot = ComposableLambdaKt.composableLambdaInstance(-543610892, false, ListItemContent.footerItem);
    }

}
