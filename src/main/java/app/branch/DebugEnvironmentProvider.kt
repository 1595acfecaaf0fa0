package app.branch

import core.EnvironmentData
import app.debugmenu2.DebugMenuInterface
import app.di.DiEnvironments
import app.logout.LogoutInteractor
import app.provider.CachingProvider

class DebugEnvironmentProvider(
    @JvmField val debugMenuInterface: LogoutInteractor
) {
    fun getEnvironment(): EnvironmentData {
        // Throws ClassCastException unless the interactor is also a CachingProvider.
        val debugMenu = (debugMenuInterface as CachingProvider).get() as DebugMenuInterface
        // Throws if ENVIRONMENTS is empty.
        return DiEnvironments.ENVIRONMENTS.first()
    }
}
