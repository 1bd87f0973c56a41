package app.account;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two fixed header blocks. Index 0 lays out an indicator next to a title and a message, with
 * spacing 16. Any other index lays out an indicator next to a single caption, with spacing 14.
 */
public final class HeaderContent implements Function2 {
    public static final HeaderContent headerContent;
    public static final HeaderContent captionContent;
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
        switch (index) {
            case 0:
            {
                Composer composer = (Composer) p1;
                // When bits 0–1 of p2 equal 2 (e.g. p2 = 2) and composer.getSkipping() holds,
                // only composer.skipToGroupEnd() runs.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Q.l_2 modifier = Q.l_2.b;
                    Q.f_2 contentAlignment = Q.b_2.r;
                    q.b_2 arrangement = q.j_2.a;
                    q.g_2 spacing = new q.g_2(16);
                    q.I_2 boxMeasurePolicy = q.H_2.a(spacing, contentAlignment, composer, 54);
                    int compositeKey = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Q.o_2 materialized = Q.a_2.d(composer, modifier);
                    p0.j_2 nodeCompanion = p0.j_2.f;
                    nodeCompanion.getClass();
                    p0.n_2 nodeFactory = p0.i_2.b;
                    // Checked once and reused for both nested layouts. If true,
                    // ComposablesKt.invalidApplier() is called, followed by throw null.
                    boolean missingApplier = !(composer.getApplier() instanceof Applier);
                    if (missingApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    p0.h_2 setMeasurePolicy = p0.i_2.e;
                    E.d_2.R(composer, setMeasurePolicy, boxMeasurePolicy);
                    p0.h_2 setLocals = p0.i_2.d;
                    E.d_2.R(composer, setLocals, locals);
                    p0.h_2 setCompositeKey = p0.i_2.f;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                        E.n_2.k(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    p0.h_2 setModifier = p0.i_2.c;
                    E.d_2.R(composer, setModifier, materialized);
                    B.G_2.a(androidx.compose.foundation.layout.a_2.e(modifier, 2), AccountUi.accentColor, 3, 0L, 0, composer, 438, 24);
                    // The text column is given q.j_2.b instead of a spaced arrangement, so its
                    // title and message have no set gap.
                    q.s_2 columnMeasurePolicy = q.q_2.a(q.j_2.b, Q.b_2.s, composer, 0);
                    compositeKey = composer.getCompoundKeyHash();
                    locals = composer.getCurrentCompositionLocalMap();
                    materialized = Q.a_2.d(composer, modifier);
                    if (missingApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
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
                    String gratitudeTitle = n.j_2.H(2131296400, composer);
                    long color = AccountUi.primaryTextColor;
                    B.U_2.b(gratitudeTitle, null, color, a.a_2.H(16), null, D0.m_2.n, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    String gratitudeMessage = n.j_2.H(2131296399, composer);
                    B.U_2.b(gratitudeMessage, null, AccountUi.secondaryTextColor, a.a_2.H(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // The first call closes the text column and the second closes the outer
                    // layout. Both are needed because two nodes were opened.
                    composer.endNode();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) p1;
                if ((3 & ((Number) p2).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Q.l_2 modifier = Q.l_2.b;
                    Q.f_2 contentAlignment = Q.b_2.r;
                    q.b_2 arrangement = q.j_2.a;
                    q.g_2 spacing = new q.g_2(14);
                    q.I_2 boxMeasurePolicy = q.H_2.a(spacing, contentAlignment, composer, 54);
                    int compositeKey = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Q.o_2 materialized = Q.a_2.d(composer, modifier);
                    p0.j_2 nodeCompanion = p0.j_2.f;
                    nodeCompanion.getClass();
                    p0.n_2 nodeFactory = p0.i_2.b;
                    boolean missingApplier = !(composer.getApplier() instanceof Applier);
                    // Same node sequence as index 0 with the check inverted. Only one layout is
                    // opened here, so a single endNode() closes it.
                    if (!missingApplier) {
                        composer.startReusableNode();
                        if (composer.getInserting())
                            composer.createNode(nodeFactory);
                        else
                            composer.useNode();
                        E.d_2.R(composer, p0.i_2.e, boxMeasurePolicy);
                        E.d_2.R(composer, p0.i_2.d, locals);
                        p0.h_2 setCompositeKey = p0.i_2.f;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey))
                            E.n_2.k(compositeKey, composer, compositeKey, setCompositeKey);
                        E.d_2.R(composer, p0.i_2.c, materialized);
                        // indicatorSize (2) goes both to the modifier and to the third argument,
                        // where index 0 passes 3.
                        float indicatorSize = 2;
                        B.G_2.a(androidx.compose.foundation.layout.a_2.e(modifier, indicatorSize), AccountUi.accentColor, indicatorSize, 0L, 0, composer, 438, 24);
                        String caption = n.j_2.H(2131296446, composer);
                        B.U_2.b(caption, null, AccountUi.secondaryTextColor, a.a_2.H(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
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
