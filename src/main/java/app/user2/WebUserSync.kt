/*
 * Runs the web user fetch through the repository's executor only for users whose stored platform
 * id resolves to WEB.
 */
package app.user2

import app.coroutines3.FetchResultCoroutine
import app.coroutines3.UserRepository
import core.Platform

class WebUserSync internal constructor(private val repository: UserRepository) {

    suspend fun sync(forceRefresh: Boolean): Any? {
        val prefs = repository
        val platformId = prefs.getPlatformId()
        val platform = platformId?.let { id -> Platform.values().firstOrNull { it.id == id } }
        // A missing platform id, an id matching no Platform, or any other platform returns null
        // without fetching.
        if (platform != Platform.WEB) return null

        val r = repository
        val manager = r.webUserExecutor
        if (forceRefresh) manager.clear()
        return manager.execute(arrayOf<Any>(), FetchResultCoroutine(r, null))
    }
}
