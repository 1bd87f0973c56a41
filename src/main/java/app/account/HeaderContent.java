/*
 * Composes one of two status rows, chosen by the index stored at construction. Index 0 places an
 * element from B.G_2.a beside a nested column that holds the thanks title and message. Every other
 * index places the same kind of element beside a single waiting-payment caption. Both branches
 * build their layout nodes by hand with the same sequence: read the key, locals and modifier,
 * start a reusable node, create or reuse it, run the setters, then close every opened node with
 * endNode. The two shared instances are held in static fields and are wrapped by
 * HeaderComposables.
 */
package app.account;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResourcesKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.billing.ui.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Function2 over the Composer and change flags. Behavior depends only on index, so one instance
 * can be shared by all compositions.
 */
public final class HeaderContent implements Function2 {
    /**
     * Shared instances for index 0 and index 1. No other index is created here.
     */
    public static final HeaderContent headerContent;
    public static final HeaderContent captionContent;
    /**
     * 0 selects the thanks layout, and any other value falls into the default branch.
     */
    public final int index;

    static {
        headerContent = new HeaderContent(0);
        captionContent = new HeaderContent(1);
    }

    public HeaderContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        // Only case 0 is listed, so the caption row is built for every index except 0.
        switch (index) {
            case 0:
            {
                Composer composer = (Composer) p1;
                // When bits 0–1 of p2 equal 2 (e.g. p2 = 2) and composer.getSkipping() holds,
                // only composer.skipToGroupEnd() runs.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    Alignment.Vertical contentAlignment = Alignment.Companion.getCenterVertically();
                    q.g_2 spacing = new q.g_2(16);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spacing, contentAlignment, composer, 54);
                    // These values are read before the row node starts, because the setters below
                    // write them onto that node.
                    int compositeKey = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeWithCompositionLocalInjectionInternal(composer, modifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Checked once and reused for both nested layouts. If true,
                    // ComposablesKt.invalidApplier() is called, followed by throw null.
                    boolean missingApplier = !(composer.getApplier() instanceof Applier);
                    if (missingApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // The row node is created while the composer is inserting for the first time
                    // and reused with useNode on later passes, so its children keep their place.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    E.d_2.R(composer, setMeasurePolicy, rowMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    E.d_2.R(composer, setLocals, locals);
                    Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The compound key is written only on insertion or when the remembered value
                    // differs, so an unchanged recomposition skips the write.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                        E.n_2.k(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    E.d_2.R(composer, setModifier, materialized);
                    // The row's first child, drawn with accentColor, comes before the text column.
                    B.G_2.a(androidx.compose.foundation.layout.a_2.e(modifier, 2), AccountUi.accentColor, 3, 0L, 0, composer, 438, 24);
                    // The text column is given Arrangement.INSTANCE.getTop() instead of a spaced
                    // arrangement, so its title and message have no set gap.
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    compositeKey = composer.getCompoundKeyHash();
                    locals = composer.getCurrentCompositionLocalMap();
                    materialized = ComposedModifierKt.materializeWithCompositionLocalInjectionInternal(composer, modifier);
                    if (missingApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // The nested column repeats the row's node sequence with its own policy, key,
                    // locals and modifier.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    E.d_2.R(composer, setMeasurePolicy, columnMeasurePolicy);
                    E.d_2.R(composer, setLocals, locals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                        E.n_2.k(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    E.d_2.R(composer, setModifier, materialized);
                    // The title uses the primary color, SemiBold weight and 16 sp. The message
                    // below uses the secondary color at 13 sp.
                    String gratitudeTitle = StringResourcesKt.stringResource(R.string.thanks_title, composer, 0);
                    long color = AccountUi.primaryTextColor;
                    B.U_2.b(gratitudeTitle, null, color, TextUnitKt.getSp(16), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    String gratitudeMessage = StringResourcesKt.stringResource(R.string.thanks_text, composer, 0);
                    B.U_2.b(gratitudeMessage, null, AccountUi.secondaryTextColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // The first endNode closes the text column and the second closes the row.
                    // Removing either leaves the node tree unbalanced.
                    composer.endNode();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) p1;
                // The same skip test as index 0, with the operands written in the other order.
                if ((3 & ((Number) p2).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    Alignment.Vertical contentAlignment = Alignment.Companion.getCenterVertically();
                    // The row differs from index 0 in the value 14 and in having no nested column.
                    q.g_2 spacing = new q.g_2(14);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spacing, contentAlignment, composer, 54);
                    int compositeKey = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeWithCompositionLocalInjectionInternal(composer, modifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    boolean missingApplier = !(composer.getApplier() instanceof Applier);
                    // Same node sequence as index 0 with the check inverted. Only one layout is
                    // opened here, so a single endNode() closes it.
                    if (!missingApplier) {
                        composer.startReusableNode();
                        if (composer.getInserting())
                            composer.createNode(nodeFactory);
                        else
                            composer.useNode();
                        E.d_2.R(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy);
                        E.d_2.R(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey))
                            E.n_2.k(compositeKey, composer, compositeKey, setCompositeKey);
                        E.d_2.R(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // 2 is passed both to a_2.e and as the third argument of B.G_2.a. Index 0
                        // passes 2 and 3 in those places.
                        float indicatorSize = 2;
                        B.G_2.a(androidx.compose.foundation.layout.a_2.e(modifier, indicatorSize), AccountUi.accentColor, indicatorSize, 0L, 0, composer, 438, 24);
                        // The caption comes from waiting_payment and uses the secondary color at
                        // 13 sp.
                        String caption = StringResourcesKt.stringResource(R.string.waiting_payment, composer, 0);
                        B.U_2.b(caption, null, AccountUi.secondaryTextColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        // Closes the single row opened in this branch.
                        composer.endNode();
                    } else {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
