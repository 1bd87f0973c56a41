/*
 * Supplies the content of four fixed single list items, chosen by index. Indexes 0 and 2 show the
 * offline info card with different body text, index 1 shows a padded no-entries line, and index 3
 * shows the no-bundles card. Each branch casts its arguments, checks the receiver, skips when the
 * flags and composer allow it, and otherwise reads its strings and emits.
 */
package app.account;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResourcesKt;
import app.billing.ui.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemContent implements Function3 {
    /**
     * Static singletons for indexes 0 to 3, referenced by AccountComposables and
     * EmptyStateComposables. Sharing them is possible because they hold nothing beyond index.
     */
    public static final ListItemContent titleItem;
    public static final ListItemContent infoItem;
    public static final ListItemContent subtitleItem;
    public static final ListItemContent footerItem;
    public final int index;

    static {
        titleItem = new ListItemContent(0);
        infoItem = new ListItemContent(1);
        subtitleItem = new ListItemContent(2);
        footerItem = new ListItemContent(3);
    }

    public ListItemContent(int index)
    {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3)
    {
        // Index 3 and any value other than 0, 1 or 2 take the default branch.
        switch(index) {
            case 0:
                // The casts assume the caller passes LazyItemScope, Composer and a Number, in that order; a
                // mismatch throws ClassCastException.
                LazyItemScope item = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // With flags 0x12, 0x12 & 0x11 is 0x10 = 16, so if composer.getSkipping() also holds only
                // composer.skipToGroupEnd() runs. Flags 0x13 give 0x11, so the card is always drawn.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The strings are looked up on every non-skipped composition. Indexes 0 and 2
                    // share offline_title.
                    String infoTitle = StringResourcesKt.stringResource(R.string.offline_title, composer, 0);
                    String infoText = StringResourcesKt.stringResource(R.string.offline_notice_text, composer, 0);
                    AccountUi.InfoCard(infoTitle, infoText, null, false, composer, 0, 12);
                }
                return Unit.INSTANCE;
            case 1:
                item = (LazyItemScope) p1;
                composer = (Composer) p2;
                changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 1 shows one line of secondary-colored text with a modifier built from
                    // 8 instead of a card.
                    String infoTitle = StringResourcesKt.stringResource(R.string.no_entries, composer, 0);
                    long infoTitleColor = AccountUi.secondaryTextColor;
                    Modifier paddingModifier = androidx.compose.foundation.layout.a_2.e(Modifier.Companion, 8);
                    B.U_2.b(infoTitle, paddingModifier, infoTitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 131064);
                }
                return Unit.INSTANCE;
            case 2:
                item = (LazyItemScope) p1;
                composer = (Composer) p2;
                changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The same card as index 0, with offline_bundles_text in place of
                    // offline_notice_text.
                    String infoTitle = StringResourcesKt.stringResource(R.string.offline_title, composer, 0);
                    String infoText = StringResourcesKt.stringResource(R.string.offline_bundles_text, composer, 0);
                    AccountUi.InfoCard(infoTitle, infoText, null, false, composer, 0, 12);
                }
                return Unit.INSTANCE;
            default /* 3 */:
                item = (LazyItemScope) p1;
                composer = (Composer) p2;
                changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The no-bundles card, the content of emptyFooterSlot.
                    String infoTitle = StringResourcesKt.stringResource(R.string.no_bundles_title, composer, 0);
                    String infoText = StringResourcesKt.stringResource(R.string.no_bundles_text, composer, 0);
                    AccountUi.InfoCard(infoTitle, infoText, null, false, composer, 0, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
