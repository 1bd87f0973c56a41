/*
 * Composes the checkout account screen as one Compose function. A scrolling outer column holds a
 * title and a nested details column, then the login-dependent block, an error line and two
 * buttons. Values come from the three MutableState fields and AuthViewModel. The tab, text and
 * submit handlers are ModeSwitchAction, TextInputHandler and SubmitAction instances kept in
 * composition slots, so clicks and typing write back into those same states and the screen
 * recomposes. Node and group calls must stay in strict pairs: every startReusableNode is closed by
 * endNode in reverse order, and every startReplaceGroup is closed by endReplaceGroup.
 */
package app.account;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResourcesKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.auth.AccountInfo;
import app.auth.AuthViewModel;
import app.billing.ui.R;
import app.network.ApiError;
import app.network.DataBundle;
import app.network.Destination;
import app.network.Refill;
import app.network.Session;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import refs.MethodReference;
import app.billing.ui.UiKit;

/**
 * Account screen body. If loggedIn is false it shows the mode tabs and the name/password form;
 * otherwise it shows the session label. Both show the account details, any error, a submit button
 * and a cancel button. account must be non-null: its destination, bundle and refill are read
 * without checks.
 */
public final class AccountScreenContent implements Function2 {
    /**
     * Selects the middle block and also drives the button rules: true forces submit enabled and
     * picks the pay label, while false ties both to the mode and the typed name and password.
     */
    public final boolean loggedIn;
    /**
     * Supplies the session, error, loading flag and cancelPurchase, and acts as the key for
     * remembered handlers: composer.changed(viewModel) reporting a difference rebuilds them.
     */
    public final AuthViewModel viewModel;
    /**
     * Read only in the details block. It is not re-read from viewModel.accountState here, whereas
     * SubmitAction reads accountState when clicked.
     */
    public final AccountInfo account;
    /**
     * Holds a String that is compared exactly against "register" and "login". Any other value
     * selects neither chip, hides the password hint and yields the login button label.
     */
    public final MutableState modeState;
    /**
     * Written by the TextInputHandler built with index 0. It is read for the field value and for
     * the blank-name test that enables submit.
     */
    public final MutableState nameState;
    /**
     * Written by the TextInputHandler built with index 1. Any length above zero satisfies the
     * enable rule, even a single space.
     */
    public final MutableState passwordState;

    /**
     * Only stores references. The states are the same objects handed to the handlers created in
     * invoke, so handler writes show up here on the next recomposition.
     */
    public AccountScreenContent(boolean loggedIn,
                                AuthViewModel viewModel,
                                AccountInfo account,
                                MutableState modeState,
                                MutableState nameState,
                                MutableState passwordState)
    {
        this.loggedIn = loggedIn;
        this.viewModel = viewModel;
        this.account = account;
        this.modeState = modeState;
        this.nameState = nameState;
        this.passwordState = passwordState;
    }

    /**
     * Called by Compose with the Composer as p1 and the change flags as p2. It returns
     * Unit.INSTANCE on both the skip path and the full path.
     */
    @Override
    public final Object invoke(Object p1, Object p2)
    {
        Composer composer = (Composer)p1;
        // When bits 0–1 of p2 equal 2 (e.g. p2 = 6, since 6 & 3 = 2) and composer.getSkipping()
        // holds, only composer.skipToGroupEnd() runs and nothing below is emitted.
        if((((Number)p2).intValue() & 3) == 2 && composer.getSkipping())
            composer.skipToGroupEnd();
        else
        {
            Modifier.Companion modifier = Modifier.Companion;
            // rememberScrollState(0, ...) starts the outer column at offset 0 and keeps its
            // position in the composition across recompositions.
            Modifier scrollModifier = ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            q.g_2 spacing = new q.g_2(14);
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, startAlignment, composer, 6);
            // The compound key, the locals and the materialized modifier are read before the node
            // starts, because the setters below store them on the new or reused node.
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeWithCompositionLocalInjectionInternal(composer, scrollModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // hasApplier is computed once and reused for every nested layout. If it is false,
            // ComposablesKt.invalidApplier() is called, and throw null raises a
            // NullPointerException if that call returns.
            boolean hasApplier = composer.getApplier() instanceof Applier;
            if(!hasApplier)
            {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Each nested layout repeats this sequence: startReusableNode, then createNode or
            // useNode, then the four E.d_2.R setters. The matching composer.endNode() calls close
            // the layouts in reverse order, so any layout added or removed needs its own close.
            composer.startReusableNode();
            if(composer.getInserting())
                composer.createNode(nodeFactory);
            else
                composer.useNode();
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            E.d_2.R(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            E.d_2.R(composer, setLocals, locals);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key is written only on first insertion (composer.getInserting()) or when
            // composer.rememberedValue() differs from it.
            if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey))
                E.n_2.k(compositeKey, composer, compositeKey, setCompositeKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            E.d_2.R(composer, setModifier, materialized);
            // The title comes from resources and is passed with the primary color, SemiBold weight
            // and 20 sp.
            String title = StringResourcesKt.stringResource(R.string.checkout_title, composer, 0);
            // color is reused through the method. It is primary for the title and header, then
            // becomes secondaryTextColor for the refill line, price note, hint and signed-in
            // label, and finally becomes errorColor for the error text.
            long color = AccountUi.primaryTextColor;
            B.U_2.b(title, null, color, TextUnitKt.getSp(20), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            // Opens a second column inside the outer one for the purchase details. Its endNode
            // comes before the loggedIn branch, so the tabs and form sit directly in the outer
            // column.
            spacing = new q.g_2(4);
            columnPolicy = ColumnKt.columnMeasurePolicy(spacing, startAlignment, composer, 6);
            compositeKey = composer.getCompoundKeyHash();
            locals = composer.getCurrentCompositionLocalMap();
            materialized = ComposedModifierKt.materializeWithCompositionLocalInjectionInternal(composer, modifier);
            if(!hasApplier)
            {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if(composer.getInserting())
                composer.createNode(nodeFactory);
            else
                composer.useNode();
            E.d_2.R(composer, setMeasurePolicy, columnPolicy);
            E.d_2.R(composer, setLocals, locals);
            if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey))
                E.n_2.k(compositeKey, composer, compositeKey, setCompositeKey);
            E.d_2.R(composer, setModifier, materialized);
            // account.destination and account.bundle are dereferenced without null checks. A null
            // destination fails at .name, and a null bundle fails the checkNotNullParameter call
            // that names it "bundle".
            Destination purchasedDest = account.destination;
            String destinationName = purchasedDest.name;
            DataBundle purchasedData = account.bundle;
            Intrinsics.checkNotNullParameter(purchasedData, "bundle");
            String bundleDetails;
            // Single-country bundles (maxCountries 1) are labelled with the destination's label
            if(purchasedData.maxCountries == 1)
                bundleDetails = purchasedDest.label;
            else
                bundleDetails = purchasedData.name;
            // The header is the destination name, one space, then either the destination label
            // (maxCountries 1) or the bundle name.
            String header = destinationName + " " + bundleDetails;
            // For example, destination name "Alpha", maxCountries 3 and bundle name "Plus" give
            // "Alpha Plus". With maxCountries 1, the destination label replaces "Plus".
            B.U_2.b(header, null, color, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
            Refill purchasedRefill = account.refill;
            // The refill line joins UiKit.formatDataSize(dataMb) and
            // UiKit.formatValidity(validityDays) with " - ". formatValidity takes the composer, so
            // it runs during composition.
            String refillDetails = UiKit.formatDataSize(purchasedRefill.dataMb) + " - " + UiKit.formatValidity(purchasedRefill.validityDays, composer, 0);
            color = AccountUi.secondaryTextColor;
            B.U_2.b(refillDetails, null, color, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // The price is derived from refill.priceCents by UiKit.formatPrice and drawn with
            // AccountUi.PriceText at 26 sp.
            String price = UiKit.formatPrice(purchasedRefill.priceCents);
            AccountUi.PriceText(price, null, TextUnitKt.getSp(26), null, composer, 384);
            String priceNote = StringResourcesKt.stringResource(R.string.price_note, composer, 0);
            B.U_2.b(priceNote, null, color, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Closes only the inner details column. The outer column stays open until the last
            // endNode.
            composer.endNode();
            // The sentinel that rememberedValue returns when a slot holds nothing yet. Every
            // remember block below compares against it to decide whether to create its handler.
            Object empty = Composer.Companion.getEmpty();
            // Each branch opens its own group with startReplaceGroup and closes it with
            // endReplaceGroup. Both branches must keep that pairing.
            if(!loggedIn)
            {
                composer.startReplaceGroup(-620132724);
                spacing = new q.g_2(8);
                // The tab row holds two OptionChips, each given weight 1f with fill true, so they
                // split the row width equally.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, Alignment.Companion.getTop(), composer, 6);
                compositeKey = composer.getCompoundKeyHash();
                locals = composer.getCurrentCompositionLocalMap();
                materialized = ComposedModifierKt.materializeWithCompositionLocalInjectionInternal(composer, modifier);
                if(!hasApplier)
                {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if(composer.getInserting())
                    composer.createNode(nodeFactory);
                else
                    composer.useNode();
                E.d_2.R(composer, setMeasurePolicy, rowPolicy);
                E.d_2.R(composer, setLocals, locals);
                if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey))
                    E.n_2.k(compositeKey, composer, compositeKey, setCompositeKey);
                E.d_2.R(composer, setModifier, materialized);
                String registerHeader = StringResourcesKt.stringResource(R.string.tab_register, composer, 0);
                String mode = (String)modeState.getValue();
                // Selection is an exact string match: only "register" selects this chip and only
                // "login" selects the next one.
                boolean registerSelected = Intrinsics.areEqual(mode, "register");
                Modifier registerTab = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
                composer.startReplaceGroup(-2062518519);
                // The handler is rebuilt when composer.changed reports a different view model or
                // nothing has been remembered yet. Otherwise the same instance is reused across
                // recompositions.
                boolean changed = composer.changed(viewModel);
                Object rememberedValue = composer.rememberedValue();
                if(changed || rememberedValue == empty)
                {
                    // Index 0 sets the mode to "register" and clears the view model error.
                    rememberedValue = new ModeSwitchAction(viewModel, modeState, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 switchToRegister = (Function0)rememberedValue;
                composer.endReplaceGroup();
                UiKit.OptionChip(registerHeader, registerSelected, registerTab, switchToRegister, composer, 0);
                String loginHeader = StringResourcesKt.stringResource(R.string.tab_login, composer, 0);
                mode = (String)modeState.getValue();
                boolean loginSelected = Intrinsics.areEqual(mode, "login");
                Modifier loginTab = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
                composer.startReplaceGroup(-2062513658);
                changed = composer.changed(viewModel);
                Object rememberedValue2 = composer.rememberedValue();
                if(changed || rememberedValue2 == empty)
                {
                    // Index 1 sets the mode to "login" and clears the error.
                    rememberedValue2 = new ModeSwitchAction(viewModel, modeState, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 switchToLogin = (Function0)rememberedValue2;
                composer.endReplaceGroup();
                UiKit.OptionChip(loginHeader, loginSelected, loginTab, switchToLogin, composer, 0);
                // Closes the tab row. The name and password fields that follow are children of the
                // outer column.
                composer.endNode();
                String name = (String)nameState.getValue();
                // The name and password handlers capture only their state objects, with no
                // changed() key, so they are created on the first pass and reused afterwards.
                composer.startReplaceGroup(-574180307);
                Object rememberedValue3 = composer.rememberedValue();
                if(rememberedValue3 == empty)
                {
                    rememberedValue3 = new TextInputHandler(nameState, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 onNameChange = (Function1)rememberedValue3;
                composer.endReplaceGroup();
                String namePlaceholder = StringResourcesKt.stringResource(R.string.name_placeholder, composer, 0);
                AccountUi.InputField(name, onNameChange, namePlaceholder, null, false, false, composer, 48, 56);
                String password = (String)passwordState.getValue();
                composer.startReplaceGroup(-574177263);
                Object rememberedValue4 = composer.rememberedValue();
                if(rememberedValue4 == empty)
                {
                    rememberedValue4 = new TextInputHandler(passwordState, 1);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function1 onPasswordChange = (Function1)rememberedValue4;
                composer.endReplaceGroup();
                String passwordPlaceholder = StringResourcesKt.stringResource(R.string.password_placeholder, composer, 0);
                // The password field passes true where the name field passes false, and it uses
                // its own flag values, 24624 and 40.
                AccountUi.InputField(password, onPasswordChange, passwordPlaceholder, null, true, false, composer, 24624, 40);
                mode = (String)modeState.getValue();
                // modeState is read again here, so after a tab click the hint appears or
                // disappears on the recomposition that follows.
                if(Intrinsics.areEqual(mode, "register"))
                {
                    String passwordHint = StringResourcesKt.stringResource(R.string.password_hint, composer, 0);
                    B.U_2.b(passwordHint, null, color, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                }
                // Closes the group opened at the start of this branch. The inner groups are
                // already closed by this point.
                composer.endReplaceGroup();
            }
            else
            {
                Session session;
                composer.startReplaceGroup(-619239893);
                // getSession() may be null and session.id may be null. Either case gives an empty
                // string, so the label is still formatted.
                session = viewModel.getSession();
                String sessionId;
                if(session == null || ((sessionId = session.id) == null))
                    sessionId = "";
                // The session id is the only format argument of signed_in_as.
                String nameLabel = StringResourcesKt.stringResource(R.string.signed_in_as, new Object[]{sessionId}, composer, 0);
                B.U_2.b(nameLabel, null, color, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                composer.endReplaceGroup();
            }
            // A null error leaves the group empty. Otherwise UiKit.errorMessage turns the ApiError
            // into text.
            ApiError apiError = (ApiError)viewModel.errorState.getValue();
            // The group opens whether or not there is an error, so the
            // startReplaceGroup/endReplaceGroup pair stays balanced.
            composer.startReplaceGroup(-574159043);
            if(apiError != null)
            {
                String error = UiKit.errorMessage(apiError, composer, 0);
                color = AccountUi.errorColor;
                B.U_2.b(error, null, color, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            }
            composer.endReplaceGroup();
            int buttonLabelRes;
            String buttonText;
            // A logged-in user always gets one label. Otherwise "register" mode gets its own
            // label, and any other mode value gets the third.
            if(loggedIn)
                buttonLabelRes = R.string.submit_pay;
            else if(Intrinsics.areEqual((String)modeState.getValue(), "register"))
                buttonLabelRes = R.string.submit_register;
            else
                buttonLabelRes = R.string.submit_login;
            buttonText = StringResourcesKt.stringResource(buttonLabelRes, composer, 0);
            // Both branches use SubmitAction index 0, the purchase path, so a register or login
            // tap also goes through PurchaseTask with the current mode, name and password.
            composer.startReplaceGroup(-574148756);
            boolean changed = composer.changed(viewModel);
            Object rememberedValue5 = composer.rememberedValue();
            boolean enabled;
            if(changed || rememberedValue5 == empty)
            {
                SubmitAction submitAction = new SubmitAction(viewModel, modeState, nameState, passwordState, 0);
                composer.updateRememberedValue(submitAction);
                rememberedValue5 = submitAction;
            }
            Function0 onSubmitClick = (Function0)rememberedValue5;
            composer.endReplaceGroup();
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            // Without a session the form needs a non-blank name and a password
            if (loggedIn)
                enabled = true;
            else if(!StringsKt.isBlank((String)nameState.getValue()) && ((String)passwordState.getValue()).length() > 0)
                enabled = true;
            else
                enabled = false;
            // isLoading is passed separately from enabled. SubmitAction also does nothing while
            // loading is set, so a second tap during a request starts no new request.
            boolean isLoading = viewModel.isLoading();
            // For example, a name of two spaces counts as blank, so the form branch disables the
            // button even with a password. Name "a" with password "1" enables it.
            AccountUi.PrimaryButton(buttonText, onSubmitClick, fillElement, enabled, isLoading, composer, 384, 0);
            // buttonText is reused for the cancel label.
            buttonText = StringResourcesKt.stringResource(R.string.cancel, composer, 0);
            composer.startReplaceGroup(-574139150);
            changed = composer.changed(viewModel);
            Object rememberedValue6 = composer.rememberedValue();
            if(changed || rememberedValue6 == empty)
            {
                // Binds cancelPurchase on this view model. It is recreated only when composer.changed
                // reports a different view model.
                MethodReference cancelPurchase = new MethodReference(0, viewModel, AuthViewModel.class, "cancelPurchase", "cancelPurchase()V", 0, 9);
                composer.updateRememberedValue(cancelPurchase);
                rememberedValue6 = cancelPurchase;
            }
            Function0 cancelButtonAction = (Function0)rememberedValue6;
            composer.endReplaceGroup();
            // Cancel uses the same full-width modifier as submit.
            AccountUi.SecondaryButton(buttonText, cancelButtonAction, fillElement, composer, 384);
            // Closes the outer scrolling column, the first node opened in this method.
            composer.endNode();
        }
        // Reached from both the skip path and the full layout path.
        return Unit.INSTANCE;
    }
}
