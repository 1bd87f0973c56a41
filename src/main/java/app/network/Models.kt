/*
 * Plain holders for the API's data, filled by the parse functions. None of them is a data class,
 * so two instances compare equal only when they are the same object.
 */
package app.network

class Destination(
    @JvmField val name: String,
    @JvmField val label: String,
    @JvmField val flag: String,
)

class DataBundle(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val maxCountries: Int,
    @JvmField val refillPlans: List<Refill>,
)

class Refill(
    @JvmField val title: String,
    @JvmField val dataMb: Int,
    @JvmField val validityDays: Int?,
    @JvmField val priceCents: Int,
)

/**
 * expiresAt is a time in milliseconds: OrderScreen subtracts the current millisecond time from it
 * and divides by 1000 to get seconds.
 */
class Payment(
    @JvmField val address: String,
    @JvmField val trx: String,
    @JvmField val expiresAt: Long,
    @JvmField val testnet: Boolean,
)

class Order(
    @JvmField val id: String,
    @JvmField val status: String,
    @JvmField val createdAt: Long,
    @JvmField val bundleName: String,
    @JvmField val refillMb: Int,
    @JvmField val refillDays: Int?,
    @JvmField val priceCents: Int,
    @JvmField val iccid: String?,
    @JvmField val lpaCode: String?,
    @JvmField val remainingMb: Double?,
    @JvmField val payment: Payment?,
) {
    companion object {
        /**
         * OrderScreen treats only these statuses as active; any other status shows the payment
         * view.
         */
        @JvmField val ACTIVE_STATUSES = setOf("active")
    }
}

/** A signed-in account: id is its name, token authorises the requests made for it. */
class Session(@JvmField val id: String, @JvmField val token: String)

/** An HTTP error from the shop's API: status, the server's error code and its retryAfter in seconds. */
class ApiError(val status: Int, val code: String, val retryAfter: Int = 0) : Exception(code) {
    /**
     * True only for status 401, which is what the view model throws when no session is kept.
     */
    fun isAuthError(): Boolean = status == 401
}
