/*
 * Builds the billing screens in Compose and supplies the helpers they and lower-level text and
 * list code rely on. BundlesScreen loads bundles for a destination through the view model in an
 * effect, then shows a spinner, an error with retry, or cards in which BundleCardContent lets the
 * user pick a refill and passes it to onBuy; PurchaseDialog holds the sign-in form state and
 * passes it down to AuthDialogContent. The parse functions turn server JSON into Destination,
 * DataBundle and Order values, and the format functions turn sizes, prices and counts into display
 * text. The remaining functions work on Compose foundation internals, reached through the
 * file-level Suppress: selection anchoring (adjustToBoundaries uses anchorOnBoundary, and
 * updateSelectionBoundary uses snapToWordBoundary), interval search, key lookup, paragraph and
 * constraint building, and a per-gesture pointer loop. JvmName makes Java callers see these
 * top-level functions on a class named UiKit.
 */
@file:JvmName("UiKit")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPE_PARAMETER_BOUND")

package app.billing.ui

import android.view.inputmethod.ExtractedText
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyList
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ceilToIntPx
import androidx.compose.foundation.text.selection.BoundaryFunction
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SingleSelectionLayout
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.Accent
import app.account.AccentBorder
import app.account.AccountScreenContent
import app.account.CardBorder
import app.account.ErrorRed
import app.account.LazyListBuilder
import app.account.PrimaryButton
import app.account.TextPrimary
import app.account.TextSecondary
import app.auth.AuthViewModel
import app.auth.PurchaseListener
import app.auth.UiState
import app.network.ApiError
import app.network.DataBundle
import app.network.Destination
import app.network.Order
import app.network.Payment
import app.network.Refill
import compat.SdkVersion
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import n0.V_2
import org.json.JSONObject
import reflection.ThrowableMethods
import java.lang.reflect.Method
import java.util.Collections
import java.util.Locale

/**
 * Puts one bundle's details and its refill choice in a full-width card; the chosen Refill reaches
 * onBuy when the buy button is pressed.
 */
@Composable
fun BundleCard(bundle: DataBundle, destination: Destination, onBuy: (Refill) -> Unit) {
    AppCard(modifier = Modifier.fillMaxWidth()) {
        BundleCardContent(bundle, destination, onBuy)
    }
}
/**
 * Picks the plural form by hand: null gives the no-count text, exactly 1 gives the singular text,
 * and every other value, including 0 and negatives, gives the plural text with the number filled
 * in.
 */
@Composable
fun describeCount(count: Int?): String {
    val context = LocalContext.current
    return when (count) {
        null -> context.getString(R.string.describe_count_none)
        1 -> context.getString(R.string.describe_countries_one, count)
        else -> context.getString(R.string.describe_countries_other, count)
    }
}
@Composable
fun errorMessage(error: ApiError): String {
    val context = LocalContext.current
    // Known server codes map to fixed messages; an unknown code yields null so that the checks
    // below can fall back.
    val messageId = when (error.code) {
        "invalid_username" -> R.string.error_invalid_username
        "invalid_email" -> R.string.error_invalid_email
        "password_short" -> R.string.error_password_short
        "password_long" -> R.string.error_password_long
        "insecure" -> R.string.error_insecure
        "name_taken" -> R.string.error_name_taken
        "bad_credentials" -> R.string.error_bad_credentials
        "auth_required" -> R.string.error_auth_required
        "offline" -> R.string.error_offline
        "payments_inactive" -> R.string.error_payments_inactive
        "plan_unavailable" -> R.string.error_plan_unavailable
        "order_not_found" -> R.string.error_order_not_exist
        "rate_unavailable" -> R.string.error_rate_unavailable
        "invalid_request" -> R.string.error_invalid_request
        "catalog_unavailable" -> R.string.error_catalog_unavailable
        "too_many_attempts" -> R.string.error_too_many_attempts
        else -> null
    }
    // A known code wins even when retryAfter is set, so too_many_attempts with retryAfter 30 still
    // shows its own text; only an unknown code with retryAfter above 0 gets the rate text with
    // that number, and anything else gets the fallback.
    return when {
        messageId != null -> context.getString(messageId)
        error.retryAfter > 0 -> context.getString(R.string.error_rate, error.retryAfter)
        else -> context.getString(R.string.error_fallback)
    }
}
/**
 * Sizes of 1024 MB and above are shown in GB, as a whole number when evenly divisible and with one
 * decimal otherwise: 2048 gives "2 GB", 1536 gives "1.5 GB", 1000 gives "1000 MB". The default
 * locale sets the decimal mark, so 1536 may read "1,5 GB".
 */
fun formatDataSize(mb: Int): String =
    if (mb >= 1024) { if (mb % 1024 == 0) "${mb / 1024} GB"
        else "%.1f GB".format(Locale.getDefault(), mb / 1024.0) }
    else "$mb MB"
/**
 * Cents become a dollar amount with two decimals, so 1999 gives "$19.99"; the default locale
 * chooses the decimal mark.
 */
fun formatPrice(cents: Int): String = "$%.2f".format(Locale.getDefault(), cents / 100.0)
/**
 * Reads the destinations array in order; a missing array, or a missing name, label or flag, makes
 * org.json throw JSONException, so one bad entry fails the whole list.
 */
fun parseDestinations(json: JSONObject): List<Destination> {
    val destinations = json.getJSONArray("destinations")
    return (0 until destinations.length()).map { val item = destinations.getJSONObject(it)
        Destination(
            name = item.getString("name"),
            label = item.getString("label"),
            flag = item.getString("flag")
        ) }
}
/**
 * Each bundle needs id, name and a refills array; description falls back to an empty string and
 * countries to 1 when absent.
 */
fun parseBundles(json: JSONObject): List<DataBundle> {
    val bundles = json.getJSONArray("bundles")
    return (0 until bundles.length()).map { val item = bundles.getJSONObject(it)
        val plans = item.getJSONArray("refills")
        DataBundle(
            id = item.getInt("id"),
            name = item.getString("name"),
            description = item.optString("description", ""),
            maxCountries = item.optInt("countries", 1),
            refillPlans = (0 until plans.length()).map { val plan = plans.getJSONObject(it)
                // Each plan needs title, mb and priceCents; days becomes null when the key is
                // absent or JSON null, and formatValidity then shows its no-validity text.
                Refill(
                    title = plan.getString("title"),
                    dataMb = plan.getInt("mb"),
                    validityDays = if (!plan.isNull("days") && plan.has("days")) plan.getInt("days") else null,
                    priceCents = plan.getInt("priceCents")
                ) }
        ) }
}
/**
 * Required fields throw JSONException when missing; refillDays, iccid, lpaCode and remainingMb
 * become null when absent or JSON null, because org.json's isNull is also true for a missing key.
 */
fun parseOrder(json: JSONObject): Order {
    // payment stays null when the key is absent or null; otherwise address, trx and expiresAt are
    // required, and testnet defaults to false through optBoolean.
    val pay = if (json.isNull("payment")) null else json.getJSONObject("payment")
    return Order(
        id = json.getString("id"),
        status = json.getString("status"),
        createdAt = json.getLong("createdAt"),
        bundleName = json.getString("bundleName"),
        refillMb = json.getInt("refillMb"),
        refillDays = if (!json.isNull("refillDays") && json.has("refillDays")) json.getInt("refillDays") else null,
        priceCents = json.getInt("priceCents"),
        iccid = if (!json.isNull("iccid") && json.has("iccid")) json.getString("iccid") else null,
        lpaCode = if (!json.isNull("lpaCode") && json.has("lpaCode")) json.getString("lpaCode") else null,
        remainingMb = if (json.isNull("remainingMb")) null else json.getDouble("remainingMb"),
        payment = if (pay != null) Payment(
            address = pay.getString("address"),
            trx = pay.getString("trx"),
            expiresAt = pay.getLong("expiresAt"),
            testnet = pay.optBoolean("testnet")
        ) else null
    )
}
/**
 * Wraps one element, null allowed, in a fixed-size immutable list; add or remove on the result
 * throws UnsupportedOperationException.
 */
fun singletonListOf(element: Any?): List<Any?> = Collections.singletonList(element)
// Converts the unsigned value of a Long to a Double.
fun ulongToDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
/**
 * Maps the top-left and bottom-right corners of the local rectangle to window coordinates and
 * joins them; only these two corners are transformed, so the result is their axis-aligned span.
 */
fun windowBounds(coordinates: LayoutCoordinates): Rect {
    val bounds = V_2.d(coordinates)
    val topLeft = coordinates.localToWindow(Offset(bounds.left, bounds.top))
    val bottomRight = coordinates.localToWindow(Offset(bounds.right, bounds.bottom))
    return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
}
/**
 * Holds the form state (mode starting at "register", empty username and password) above
 * AuthDialogContent so that it lasts while the dialog stays composed; plain remember keeps it only
 * for this composition, not across a configuration change.
 */
@Composable
fun PurchaseDialog(vm: AuthViewModel, listener: PurchaseListener) {
    val loggedIn = vm.currentUser != null
    val mode = remember { mutableStateOf("register") }
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // Back press and a tap on the backdrop both cancel the purchase through the same view-model
    // method.
    BackHandler(onBack = vm::cancelPurchase)
    // The clickable comes before the paddings, so taps anywhere on the full-screen backdrop,
    // insets and margin included, dismiss the dialog; indication null turns off the press ripple.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(Color(0xCC05051A))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = vm::cancelPurchase
            )
            .imePadding()
            .systemBarsPadding()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Swallows taps so they do not reach the dismissing backdrop.
        DialogPanel(
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            )
        ) {
            // The three MutableState objects are passed rather than their values, so the content
            // can write edits back into this dialog's state.
            AuthDialogContent(loggedIn, vm, listener, mode, username, password)
        }
    }
}
/**
 * Full-width rounded panel: clip comes before background so the fill follows the 22.dp corners,
 * the border uses the same shape, and the 20.dp padding sits inside the border.
 */
@Composable
fun DialogPanel(modifier: Modifier, content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(22.dp)
    Column(
        modifier = modifier.fillMaxWidth()
            .clip(shape)
            .background(Color(0xFF13123A))
            .border(1.dp, CardBorder, shape)
            .padding(20.dp)
    ) {
        content()
    }
}
/**
 * Vertical list on the foundation LazyList that composes no items beyond the visible bounds;
 * contentPadding and verticalArrangement have no defaults and must be passed.
 */
@Composable
fun LazyColumnList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    LazyList(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        isVertical = true,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = rememberOverscrollEffect(),
        beyondBoundsItemCount = 0,
        horizontalAlignment = horizontalAlignment,
        verticalArrangement = verticalArrangement,
        content = content
    )
}
/**
 * Creates one holder that combines the outer saveable registry with a SaveableStateHolder and
 * installs it as LocalSaveableStateRegistry, so rememberSaveable calls inside content register
 * with it instead of with the outer registry.
 */
@Composable
fun SaveableStateHolderProvider(content: @Composable (LazySaveableStateHolder) -> Unit) {
    val currentRegistry = LocalSaveableStateRegistry.current
    val wrappedHolder = rememberSaveableStateHolder()
    // Keyed on the outer registry, so a new registry produces a fresh holder. On save the holder's
    // performSave map is stored, and on restore that map seeds a new holder; the first creation
    // starts from an empty map.
    val holder = rememberSaveable(
        currentRegistry,
        saver = Saver(
            save = { it.performSave() },
            restore = { restored -> LazySaveableStateHolder(currentRegistry, restored, wrappedHolder) }
        )
    ) { LazySaveableStateHolder(currentRegistry, emptyMap(), wrappedHolder) }
    CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
        content(holder)
    }
}
/**
 * Selectable chip: the tint and the accent border mark the selected state; clickable follows clip
 * so the ripple keeps the rounded shape, and the vertical padding lies inside the tap area.
 */
@Composable
fun OptionChip(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = modifier.clip(shape)
            .background(if (selected) Color(0x335B7CFF) else Color.Transparent)
            .border(1.dp, if (selected) AccentBorder else CardBorder, shape)
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text,
            Modifier.padding(horizontal = 8.dp),
            color = if (selected) TextPrimary else TextSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}
/**
 * Lays out text into an AndroidParagraph with the given span styles and an empty placeholder list;
 * maxLines and constraints bound the layout.
 */
fun createParagraph(
    text: String,
    style: TextStyle,
    constraints: Constraints,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
    maxLines: Int
): AndroidParagraph = AndroidParagraph(
    AndroidParagraphIntrinsics(text, style, spanStyles, emptyList(), fontFamilyResolver, density),
    maxLines,
    false,
    constraints
)
@Composable
fun BundlesScreen(vm: AuthViewModel, destination: Destination) {
    val state = remember { mutableStateOf<UiState>(UiState.Loading) }
    val reloadCount = remember { mutableIntStateOf(0) }
    // The effect restarts whenever the destination name or reloadCount changes; Retry raises
    // reloadCount, for example from 0 to 1, which relaunches the load, and its result, Ready or
    // Error, replaces state.
    LaunchedEffect(destination.name, reloadCount.intValue) {
        state.value = vm.loadBundles(destination)
    }
    Column(Modifier.fillMaxSize()) {
        TopBar("${destination.flag}  ${destination.label}", vm::back)
        when (val value = state.value) {
            is UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Accent)
            }
            is UiState.Error -> Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                ErrorMessage(stringResource(R.string.load_failed), errorMessage(value.error), centered = true)
                PrimaryButton(stringResource(R.string.retry), { reloadCount.intValue++ }, Modifier.fillMaxWidth())
            }
            is UiState.Ready -> LazyColumnList(
                modifier = Modifier.navigationBarsPadding(),
                contentPadding = PaddingValues(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // The Ready value, the destination and the view model go to LazyListBuilder, which
                // is applied to this LazyListScope.
                LazyListBuilder(value, destination, vm, 1).invoke(this)
            }
        }
    }
}
/**
 * Back control and title in a row below the status bar; the padding on the back glyph sits inside
 * its clickable, so it widens the tap area.
 */
@Composable
fun TopBar(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .statusBarsPadding()
            .padding(start = 12.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.clickable(onClick = onBack).padding(horizontal = 12.dp, vertical = 4.dp)) {
            Text("\u2039", color = Accent, fontSize = 34.sp, fontWeight = FontWeight.Thin)
        }
        Text(title, color = TextPrimary, fontSize = 21.sp, fontWeight = FontWeight.Medium)
    }
}
/**
 * Extends both handles outward to the boundaries that boundaryFunction gives and carries the
 * crossed flag into the returned Selection.
 */
fun adjustToBoundaries(layout: SingleSelectionLayout, boundaryFunction: BoundaryFunction): Selection {
    val crossed = layout.crossStatus == CrossStatus.CROSSED
    val info = layout.info
    return Selection(
        anchorOnBoundary(info, crossed, true, boundaryFunction),
        anchorOnBoundary(info, crossed, false, boundaryFunction),
        crossed
    )
}
/**
 * Binary search over intervals sorted by startIndex for the last one starting at or before
 * itemIndex. With starts [0, 5, 10], item 7 checks middle 1 (start 5), moves left to 2, sees 7
 * below 10 and returns 1. Item 12 ends with left 2 and returns 2. Item 3 narrows right to 0 and
 * returns 0. An empty vector returns 0.
 */
fun binarySearchIntervals(itemIndex: Int, intervals: MutableVector<IntervalList.Interval<*>>): Int {
    var right = intervals.size - 1
    var left = 0
    while (left < right) {
        val middle = (right - left) / 2 + left
        val content = intervals.content
        val middleStart = content[middle]!!.startIndex
        if (middleStart == itemIndex) return middle
        if (middleStart >= itemIndex) {
            right = middle - 1
            continue
        }
        left = middle + 1
        // After left moves past middle, if the next interval already starts beyond itemIndex,
        // middle is the containing interval and the search stops early.
        if (itemIndex < content[left]!!.startIndex) return middle
    }
    return left
}
/**
 * Compares length elements of array, starting at offset, with other using equals; a size mismatch
 * returns false at once, and offset plus length must stay within the array.
 */
fun subarrayContentEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
    if (length != other.size) return false
    for (i in 0 until length) {
        if (array[offset + i] != other[i]) return false
    }
    return true
}
/**
 * Formats a slice like a standard collection string, "[a, b]". An element that is the collection
 * itself prints as "(this Collection)", so a self-containing collection does not recurse without
 * end. The builder capacity is only a first guess.
 */
fun subarrayContentToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: Collection<*>): String {
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (i in 0 until length) {
        if (i > 0) builder.append(", ")
        val element = array[offset + i]
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}
/**
 * Reports the whole field to the input method: startOffset 0 and partialStartOffset -1 mean the
 * full text is sent, not a changed range.
 */
fun toExtractedText(value: TextFieldValue): ExtractedText {
    val extractedText = ExtractedText()
    val text = value.annotatedString.text
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    extractedText.partialStartOffset = -1
    val selection = value.selection
    // min and max put the selection in order even when it runs backwards, so a selection from 8 to
    // 3 becomes start 3 and end 8.
    extractedText.selectionStart = selection.min
    extractedText.selectionEnd = selection.max
    // Text with no newline is flagged single-line; a single newline clears the flag.
    extractedText.flags = if (value.annotatedString.text.contains('\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
    return extractedText
}
/**
 * Decides where the moving handle's anchor lands while dragging: snapped to a word when the handle
 * changes lines or grows from a word edge, otherwise at the raw offset. The line lookup and the
 * snapped anchor are both lazy, so each is computed only on the branches that use it.
 */
fun updateSelectionBoundary(
    layout: SingleSelectionLayout,
    info: SelectableInfo,
    previousSelectionAnchor: Selection.AnchorInfo
): Selection.AnchorInfo {
    val isStartHandle = layout.isStartHandle
    val rawEnd = info.rawEndHandleOffset
    val rawStart = info.rawStartHandleOffset
    val currentRawOffset = if (isStartHandle) rawStart else rawEnd
    val currentLine = lazy { info.textLayoutResult.getLineForOffset(currentRawOffset) }
    val otherRawOffset = if (isStartHandle) rawEnd else rawStart
    val anchorSnappedToWordBoundary = lazy<Selection.AnchorInfo> {
        snapToWordBoundary(info, currentRawOffset, otherRawOffset, layout, currentLine)
    }
    var anchor = previousSelectionAnchor
    // The only selectable has id 1; an anchor on any other one is replaced.
    if (previousSelectionAnchor.selectableId != 1L) {
        anchor = anchorSnappedToWordBoundary.value
    } else {
        val rawPrevious = info.rawPreviousHandleOffset
        // A handle that has not moved keeps the previous anchor unchanged.
        if (currentRawOffset != rawPrevious) {
            val textLayout = info.textLayoutResult
            val previousLine = textLayout.getLineForOffset(rawPrevious)
            // Moving onto another line always snaps to the word under the handle.
            if (currentLine.value != previousLine) {
                anchor = anchorSnappedToWordBoundary.value
            } else {
                val previousOffset = previousSelectionAnchor.offset
                val wordBoundary = textLayout.getWordBoundary(previousOffset)
                // The flag is true when the handle moves away from the other handle. An uncrossed
                // start handle sets it by moving to a lower offset and an uncrossed end handle by
                // moving higher; both directions reverse when the raw start lies after the raw
                // end.
                val shrinking = if (isStartHandle xor (rawStart >= rawEnd && rawStart > rawEnd)) {
                    currentRawOffset < rawPrevious
                } else {
                    currentRawOffset > rawPrevious
                }
                // When the selection grows, a previous anchor that was mid-word makes the anchor
                // follow the raw offset character by character, and one on a word edge makes it
                // snap to the next word. Moving back toward the other handle follows the raw
                // offset. A previous offset of -1 takes the growing path.
                anchor = if (rawPrevious == -1 || currentRawOffset != rawPrevious && shrinking) {
                    if (previousOffset != wordBoundary.start && previousOffset != wordBoundary.end) {
                        info.anchorForOffset(currentRawOffset)
                    } else {
                        anchorSnappedToWordBoundary.value
                    }
                } else {
                    info.anchorForOffset(currentRawOffset)
                }
            }
        }
    }
    return anchor
}
/**
 * Records exception as suppressed on throwable; the same object is skipped, because
 * Throwable.addSuppressed throws IllegalArgumentException on self-suppression.
 */
fun addSuppressedCompat(throwable: Throwable, exception: Throwable) {
    if (throwable !== exception) {
        val sdk = SdkVersion.value
        // Below SDK 19 the call goes through the reflected Method and does nothing when that
        // Method is null; an unknown SDK value uses the direct call.
        if (sdk != null && sdk < 19) {
            val method: Method? = ThrowableMethods.addSuppressed
            method?.invoke(throwable, exception)
        } else {
            throwable.addSuppressed(exception)
        }
    }
}
/**
 * Picks which edge of the boundary around a handle to anchor at. An uncrossed start takes
 * boundary.start and an uncrossed end takes boundary.end; when crossed the two swap, so the
 * selection always covers the whole boundary on both sides.
 */
fun anchorOnBoundary(
    info: SelectableInfo,
    crossed: Boolean,
    isStart: Boolean,
    boundaryFunction: BoundaryFunction
): Selection.AnchorInfo {
    val boundary = with(boundaryFunction) { info.getBoundary(if (isStart) info.rawStartHandleOffset else info.rawEndHandleOffset) }
    val offset = if (crossed xor isStart) boundary.start else boundary.end
    return info.anchorForOffset(offset)
}
/**
 * Returns at once if no pointer is pressed in the current event; otherwise reads events in the
 * Final pass, after other handlers have seen them, until one arrives with every pointer released.
 */
suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
    if (!currentEvent.changes.any { it.pressed }) return
    do {
        val event = awaitPointerEvent(PointerEventPass.Final)
    } while (event.changes.any { it.pressed })
}
/**
 * Runs block once per gesture in a loop inside a single pointer-event scope and waits after each
 * run until all pointers are up, so a new gesture never starts mid-press; the loop lasts while the
 * calling coroutine is active.
 */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    val currentContext = currentCoroutineContext()
    awaitPointerEventScope {
        while (currentContext.isActive) {
            try {
                block()
                awaitAllPointersUp()
            } catch (e: CancellationException) {
                // A block cancelled on its own (a long-press timeout) waits for pointers up and
                // goes on; only the gesture coroutine's cancellation ends the loop.
                if (currentContext.isActive) awaitAllPointersUp() else throw e
            }
        }
    }
}
/**
 * Moves an anchor to newOffset, keeping its selectable id and taking the text direction at the new
 * offset from the layout.
 */
fun changeOffset(anchor: Selection.AnchorInfo, info: SelectableInfo, newOffset: Int): Selection.AnchorInfo {
    val direction = info.textLayoutResult.getBidiRunDirection(newOffset)
    return Selection.AnchorInfo(direction, newOffset, anchor.selectableId)
}
/**
 * Width is unbounded when wrapping is off and overflow is not Ellipsis, or when the incoming width
 * is unbounded; otherwise it is the incoming maximum.
 */
fun finalConstraints(
    constraints: Constraints,
    softWrap: Boolean,
    overflow: TextOverflow,
    maxIntrinsicWidth: Float
): Constraints {
    var maxWidth = if (!softWrap && overflow != TextOverflow.Ellipsis || !constraints.hasBoundedWidth) {
        Constraints.Infinity
    } else {
        constraints.maxWidth
    }
    // Unless the width is fixed, the text's own width is used, clamped to the allowed range. With
    // min 0, max 300 and an intrinsic width of 120.4, ceil gives 121; with min and max both 200,
    // 200 stays. In the unbounded case the upper bound is Infinity, so the intrinsic width is
    // kept.
    if (constraints.minWidth != maxWidth) {
        maxWidth = maxIntrinsicWidth.ceilToIntPx().coerceIn(constraints.minWidth, maxWidth)
    }
    // Minimum width and height drop to 0; fitPrioritizingWidth keeps the width and, if needed,
    // lowers the height bound so that both fit in one Constraints value.
    return Constraints.fitPrioritizingWidth(
        minWidth = 0,
        maxWidth = maxWidth,
        minHeight = 0,
        maxHeight = constraints.maxHeight
    )
}
/**
 * Finds an item's current index from its key after the data changes. A null key or an empty
 * provider keeps lastKnownIndex. The last index is checked first; otherwise the key map is asked,
 * so an item that moved from 3 to 5 is found at 5. A key that is no longer present returns
 * lastKnownIndex.
 */
fun findIndexByKey(lastKnownIndex: Int, key: Any?, itemProvider: LazyListItemProviderImpl): Int {
    if (key != null && itemProvider.itemCount != 0) {
        if (lastKnownIndex < itemProvider.itemCount && key == itemProvider.getKey(lastKnownIndex)) {
            return lastKnownIndex
        }
        val index = itemProvider.keyIndexMap.getIndex(key)
        if (index != -1) return index
    }
    return lastKnownIndex
}
/**
 * Rounded card with an 18.dp clip, fill and border, 16.dp inner padding and 10.dp gaps between
 * children; unlike DialogPanel it sets no width of its own.
 */
@Composable
fun AppCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(18.dp)
    Column(
        modifier = modifier.clip(shape)
            .background(Color(0xFF13123A))
            .border(1.dp, CardBorder, shape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        content()
    }
}
/**
 * Shows a bundle's name, optional description and country count, then a row of refill chips that
 * share the width equally, then a buy button for the chosen refill.
 */
@Composable
fun BundleCardContent(bundle: DataBundle, destination: Destination, onBuy: (Refill) -> Unit) {
    // The first refill is chosen until another chip is tapped.
    val chosen = remember(bundle.id) { mutableIntStateOf(0) }
    Text(bundle.name, color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    if (bundle.description.isNotEmpty()) Text(bundle.description, color = TextSecondary, fontSize = 13.sp)
    Text(describeCount(bundle.maxCountries), color = TextSecondary, fontSize = 13.sp)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each chip shows title, size with validity, and price on three lines; a 1024 MB refill at
        // 500 cents shows "1 GB" and "$5.00". Tapping a chip sets chosen to its index.
        bundle.refillPlans.forEachIndexed { index, refill ->
            OptionChip(
                "${refill.title}\n${formatDataSize(refill.dataMb)} · ${formatValidity(refill.validityDays)}\n${formatPrice(refill.priceCents)}",
                chosen.intValue == index,
                Modifier.weight(1f)
            ) { chosen.intValue = index }
        }
    }
    // remember keyed on bundle.id resets the choice to 0 for a new bundle; getOrNull makes a
    // bundle with no refill plans, or an index past the list, end the card without a buy button.
    val refill = bundle.refillPlans.getOrNull(chosen.intValue) ?: return
    PrimaryButton(stringResource(R.string.buy, formatPrice(refill.priceCents)), { onBuy(refill) }, Modifier.fillMaxWidth())
}
/**
 * Plural choice by hand: 1 uses the singular text and every other count uses the plural text, each
 * with the number filled in.
 */
@Composable
fun formatValidity(days: Int?): String {
    val context = LocalContext.current
    // null means the refill never expires.
    return when (days) {
        null -> context.getString(R.string.validity_none)
        1 -> context.getString(R.string.validity_one, days)
        else -> context.getString(R.string.validity_other, days)
    }
}
/**
 * Renders the account content from the view model's account state and shows nothing while that
 * state is null.
 */
@Composable
fun AuthDialogContent(
    loggedIn: Boolean,
    vm: AuthViewModel,
    listener: PurchaseListener,
    mode: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>
) {
    // The order that the purchase creates goes to this listener.
    SideEffect { vm.listener = listener }
    val account = vm.accountState.value ?: return
    // Keyed on loggedIn, vm and account, so the lambda is rebuilt when any of them changes; the
    // MutableState holders keep their identity, so edits to them need no rebuild.
    val content = remember(loggedIn, vm, account) {
        composableLambdaInstance(-1416391712, true, AccountScreenContent(loggedIn, vm, account, mode, username, password))
    }
    // The remembered composable lambda is invoked directly with the current composer.
    content(currentComposer, 0)
}
/**
 * Title over a red message; centered sets both the column's alignment and each text's alignment.
 */
@Composable
fun ErrorMessage(title: String, message: String, centered: Boolean = false) {
    val align = if (centered) TextAlign.Center else TextAlign.Start
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start
    ) {
        Text(title, color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.Medium, textAlign = align)
        Text(message, color = ErrorRed, fontSize = 14.sp, textAlign = align)
    }
}
/**
 * Anchors the moving handle at an edge of the word under it, limited to the handle's line.
 */
fun snapToWordBoundary(
    info: SelectableInfo,
    currentRawOffset: Int,
    otherRawOffset: Int,
    layout: SingleSelectionLayout,
    currentLine: Lazy<Int>
): Selection.AnchorInfo {
    val textLayout = info.textLayoutResult
    val line = currentLine.value
    val word = textLayout.getWordBoundary(currentRawOffset)
    // A word that runs over several lines is cut at the edges of the handle's line.
    val start = if (textLayout.getLineForOffset(word.start) == line) word.start else textLayout.getLineStart(line)
    val end = if (textLayout.getLineForOffset(word.end) == line) word.end else textLayout.getLineEnd(line, false)
    // The edge on the other handle would empty the selection, so the far edge is taken. Otherwise a start handle
    // takes the word's start and an end handle its end, swapped when the handles are crossed.
    val offset = when {
        // With the other handle at 10 and the word running from 10 to 15, the end 15 is taken.
        start == otherRawOffset -> end
        end == otherRawOffset -> start
        layout.isStartHandle xor (layout.crossStatus == CrossStatus.CROSSED) -> start
        else -> end
    }
    return info.anchorForOffset(offset)
}
