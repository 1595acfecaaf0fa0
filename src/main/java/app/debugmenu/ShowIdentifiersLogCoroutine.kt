/*
 * Emits a message with the show-identifiers flag to the cache events.
 */
package app.debugmenu

internal suspend fun DebugMenuViewModel.showIdentifiersLogCoroutine(isNeedToShowIdentifiers: Boolean) {
    _cacheEvents.emit("Is need to show identifiers is $isNeedToShowIdentifiers")
}
