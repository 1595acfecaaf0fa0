package app.user

import web.VersionProvider

/**
 * What the user interactors need from the app around them (implemented by
 * app.function.AppDataCoordinator): push and Reteno ids, the app version the user started with,
 * and clearing the caches a profile change invalidates.
 */
interface UserEnvironment {
    /** The version code of the app version first installed on this device. */
    val installAppVersionInteractor: VersionProvider

    suspend fun fetchFirebaseToken(): String?

    suspend fun fetchRetenoUserId(): Long?

    suspend fun clearUserData(relevantUserProperties: Set<String>)
}
