/*
 * Keeps bundle responses in memory only, one per destination name, so they last as long as the
 * store instance does.
 */
package app.auth

import app.network.ApiError

/** The last bundles response per destination: body is its JSON text, metadata the time it was saved. */
class BackupStore {
    class Backup(val body: String, val metadata: Long)

    private val saved = HashMap<String, Backup>()

    fun save(destination: String, body: String) {
        /**
         * A later save for the same name overwrites the earlier one.
         */
        saved[destination] = Backup(body, System.currentTimeMillis())
    }

    /**
     * With nothing saved for the name, this throws ApiError 404 with the code catalog_unavailable.
     */
    fun load(destination: String): Backup = saved[destination] ?: throw ApiError(404, "catalog_unavailable")
}
