/*
 * Looks up Throwable.addSuppressed once, when the object is first used.
 */
package reflection

import java.lang.reflect.Method

/** Throwable methods found by reflection, null where the runtime lacks them. */
object ThrowableMethods {
    @JvmStatic
    val addSuppressed: Method? = try {
        // getMethod finds public methods only; when the method is absent, the field stays null.
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
    } catch (e: NoSuchMethodException) {
        null
    }
}
