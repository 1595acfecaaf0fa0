package app.debugmenu

import assets.AssetsRepositoryImpl
import app.function.UserSessionManager

/**
 * Setting the cache to null drops the currently cached assets.
 */
suspend fun refreshAssets(viewModel: DebugMenuViewModel) {
    ((viewModel.environment as UserSessionManager).assetsRepository as AssetsRepositoryImpl).cache.update(null)
}
