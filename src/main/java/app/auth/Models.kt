/*
 * Defines the state passed between the view model, the tasks and the screens: list states, the
 * purchase under way, and the listener that is told of a new order.
 */
package app.auth

import app.network.ApiError
import app.network.DataBundle
import app.network.Destination
import app.network.Order
import app.network.Refill

/** A list screen's state as the list builders read it: a notice flag and the items. */
interface AccountItems

/**
 * The items and the notice flag live in the base class, so list code reads any state the same way.
 * Loading and Error always carry an empty list, and Ready passes its bundles as the items.
 */
sealed class UiState(@JvmField val showNotice: Boolean, @JvmField val items: List<DataBundle>) : AccountItems {
    object Loading : UiState(false, emptyList())
    class Error(val error: ApiError) : UiState(false, emptyList())
    class Ready(val bundles: List<DataBundle>, showNotice: Boolean = false) : UiState(showNotice, bundles)
}

/** The purchase under way: which refill of which bundle, for which destination. */
class AccountInfo(@JvmField val destination: Destination, @JvmField val bundle: DataBundle, @JvmField val refill: Refill)

/** States of resultLoader. */
object Loading
class Loaded(val body: String, val metadata: Long)
class Failed(val error: ApiError)

/**
 * A fun interface, so a lambda can serve as the listener.
 */
fun interface PurchaseListener {
    fun onOrderCreated(order: Order)
}
