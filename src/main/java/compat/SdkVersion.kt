/*
 * Reads the SDK level once, when the object is first used.
 */
package compat

/** Build.VERSION.SDK_INT, read by reflection; null off Android. */
object SdkVersion {
    @JvmStatic
    val value: Int? = try {
        // Any reflective failure, such as a missing class or field, yields null.
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").getInt(null)
    } catch (e: ReflectiveOperationException) {
        null
    }
}
