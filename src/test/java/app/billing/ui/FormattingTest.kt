/*
 * Pins the text helpers of app.billing.ui to exact outputs. errorMessage, describeCount and
 * formatValidity run inside composition with the Robolectric application as LocalContext, so their
 * strings come from the app's resources. The price and size helpers depend on the default locale.
 * The parse functions are fed hand-written JSON with fields missing or null.
 */
package app.billing.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.v2.runComposeUiTest
import app.network.ApiError
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FormattingTest {
    @Test
    fun errorMessagePrefersTheCodeThenRetryAfterThenTheFallback() = runComposeUiTest {
        val texts = mutableListOf<String>()
        setContent {
            // The test host provides no LocalContext, and resource lookups read it, so without
            // this line they fail on the missing local.
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                // The cases, in order: a known code wins, and too_many_attempts keeps its own text
                // despite retryAfter. An unknown code with retryAfter gives the wait message with
                // its seconds, and one without it gets the fallback.
                texts += errorMessage(ApiError(409, "name_taken"))
                texts += errorMessage(ApiError(429, "too_many_attempts", retryAfter = 30))
                texts += errorMessage(ApiError(429, "slow_down", retryAfter = 30))
                texts += errorMessage(ApiError(500, "slow_down"))
                // For describeCount, null means coverage not stated, 1 is singular and 0 takes the
                // plural. For formatValidity, null means no expiry and 1 day is singular.
                texts += describeCount(null) + "|" + describeCount(1) + "|" + describeCount(0)
                texts += formatValidity(null) + "|" + formatValidity(1) + "|" + formatValidity(30)
            }
        }
        // Waits for the composition to run before texts is read; take(6) keeps only one pass's
        // lines in case it recomposes and appends again.
        waitForIdle()
        assertEquals(
            listOf(
                "That username is taken.", "Too many attempts. Please wait a moment.",
                "Too many requests. Try again in 30 s.", "Something went wrong.",
                "Coverage not stated|Covers 1 country|Covers 0 countries", "No expiry|1 day|30 days",
            ),
            texts.take(6)
        )
    }

    @Test
    fun pricesAndDataSizes() {
        // Sets the JVM-wide default locale for the rest of the run; US gives the dollar sign and a
        // dot as decimal point.
        Locale.setDefault(Locale.US)
        // Prices are in cents: 1999 gives $19.99 and 5 gives $0.05, with two decimals.
        assertEquals("$19.99", formatPrice(1999))
        assertEquals("$0.05", formatPrice(5))
        // Sizes are in MB with 1024 to the GB: 500 stays in MB, 1024 gives 1 GB without decimals
        // and 1536 gives 1.5 GB.
        assertEquals("500 MB", formatDataSize(500))
        assertEquals("1 GB", formatDataSize(1024))
        assertEquals("1.5 GB", formatDataSize(1536))
    }

    @Test
    fun parsingDefaultsAndNulls() {
        // A bundle without maxCountries or description reads as 1 and an empty string, and a
        // refill's days of null stays null.
        val bundle = parseBundles(JSONObject("""{"bundles":[{"id":4,"name":"EU","refills":[{"title":"t","mb":1,"days":null,"priceCents":2}]}]}""")).single()
        assertEquals(1, bundle.maxCountries)
        assertEquals("", bundle.description)
        assertNull(bundle.refillPlans.single().validityDays)
        // A payment without testnet reads as false, and a missing iccid or a null refillDays comes
        // back null.
        val order = parseOrder(JSONObject("""{"id":"o","status":"pending","createdAt":1,"bundleName":"b","refillMb":1,"priceCents":2,"remainingMb":null,
            "payment":{"address":"T1","trx":"0.08","expiresAt":3}}"""))
        assertEquals(false, order.payment!!.testnet)
        assertNull(order.iccid)
        assertNull(order.refillDays)
        // An order without a payment object parses with payment null.
        assertNull(parseOrder(JSONObject("""{"id":"o","status":"active","createdAt":1,"bundleName":"b","refillMb":1,"priceCents":2,"remainingMb":1.5}""")).payment)
        // The display text comes from label, not from name.
        assertEquals("Japan", parseDestinations(JSONObject("""{"destinations":[{"name":"JP","label":"Japan","flag":"x"}]}""")).single().label)
    }
}
