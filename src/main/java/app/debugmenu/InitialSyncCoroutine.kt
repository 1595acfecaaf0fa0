package app.debugmenu

import datastore.writeValue
import app.function.UserSessionManager
import sync.SyncManagerImpl

suspend fun performInitialSync(viewModel: DebugMenuViewModel) {
    val env = viewModel.environment as UserSessionManager
    (env.syncManager as SyncManagerImpl).store.prefs.syncPref.writeValue(null)
    viewModel.resetState.emit(Unit)
}
