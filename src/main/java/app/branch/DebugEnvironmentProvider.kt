package app.branch

import core.EnvironmentData
import app.debugmenu2.DebugMenuInterface
import app.di.DiEnvironments
import dagger.Lazy

class DebugEnvironmentProvider(
    @JvmField val debugMenuInterface: Lazy<DebugMenuInterface>
) {
    fun getEnvironment(): EnvironmentData {
        // Resolves the lazily held debug menu on first use.
        val debugMenu = (debugMenuInterface as Lazy<*>).get() as DebugMenuInterface
        // Throws if ENVIRONMENTS is empty.
        return DiEnvironments.ENVIRONMENTS.first()
    }
}
