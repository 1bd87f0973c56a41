/*
 * Sends each call as its own HttpURLConnection request built by request, then turns the JSON text
 * into model objects through the parse functions or the private session helper. request is the
 * single place where HTTP error statuses and I/O failures become ApiError, so callers see one
 * exception type for both server and connection trouble.
 */
package app.network

import app.billing.ui.parseBundles
import app.billing.ui.parseDestinations
import app.billing.ui.parseOrder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/** Blocking client for the shop's HTTP API; call it off the main thread. */
class ApiClient(private val baseUrl: String) {
    fun destinations(): List<Destination> = parseDestinations(JSONObject(request("GET", "destinations")))

    /**
     * Returns the raw text so the caller can save it before parsing.
     */
    fun bundlesJson(destination: String): String = request("GET", "destinations/$destination/bundles")

    fun register(name: String, password: String): Session =
        session(JSONObject(request("POST", "register", JSONObject().put("name", name).put("password", password))))

    fun login(name: String, password: String): Session =
        session(JSONObject(request("POST", "login", JSONObject().put("name", name).put("password", password))))

    fun session(token: String): Session = session(JSONObject(request("GET", "session", token = token)))

    fun createOrder(token: String, bundleId: Int, refill: String): Order =
        parseOrder(JSONObject(request("POST", "orders", JSONObject().put("bundleId", bundleId).put("refill", refill), token)))

    fun order(token: String, id: String): Order = parseOrder(JSONObject(request("GET", "orders/$id", token = token)))

    private fun session(json: JSONObject) = Session(json.getString("id"), json.getString("token"))

    private fun request(method: String, path: String, body: JSONObject? = null, token: String? = null): String {
        // The URL is plain concatenation, so the base URL must end with a slash: a base ending in
        // "/api/" plus "register" gives ".../api/register".
        val conn = URL(baseUrl + path).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = method
            conn.connectTimeout = 10_000
            conn.readTimeout = 15_000
            conn.setRequestProperty("Accept", "application/json")
            if (token != null) conn.setRequestProperty("Authorization", "Bearer $token")
            if (body != null) {
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            }
            // Reading responseCode sends the request. Status 400 and above counts as an error, and
            // its body is read from errorStream.
            val status = conn.responseCode
            val text = (if (status >= 400) conn.errorStream else conn.inputStream)
                ?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
            if (status >= 400) {
                // A body that is not JSON becomes an empty object, giving the code invalid_request
                // and retryAfter 0. A 429 with {"error":"slow_down","retryAfter":30} gives
                // ApiError(429, slow_down, 30).
                val json = try { JSONObject(text) } catch (e: JSONException) { JSONObject() }
                throw ApiError(status, json.optString("error", "invalid_request"), json.optInt("retryAfter", 0))
            }
            return text
        } catch (e: IOException) {
            throw ApiError(0, "offline")
        } finally {
            // Runs on every path, so each connection is closed whatever the outcome.
            conn.disconnect()
        }
    }
}
