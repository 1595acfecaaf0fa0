package app.branch

import core.EnvironmentData
import app.debugmenu2.DebugMenuInterface
import app.di.DiEnvironments
import dagger.Lazy
import kotlinx.serialization.json.Json

class DebugEnvironmentProvider(
    @JvmField val debugMenuInterface: Lazy<DebugMenuInterface>
) {
    fun getEnvironment(): EnvironmentData {
        // Resolves the lazily held debug menu on first use.
        val debugMenu = (debugMenuInterface as Lazy<*>).get() as DebugMenuInterface
        // In debug mode the debug menu's Environment section chooses: its saved custom environment while
        // "Use custom environment" is on, else the selected one.
        val prefs = debugMenu.prefsManager
        if (debugMenu.isDebugMenuAvailable()) {
            prefs.customEnvironment?.takeIf { prefs.useCustomEnvironment }?.let { return Json.decodeFromString(EnvironmentData.serializer(), it) }
            DiEnvironments.ENVIRONMENTS.firstOrNull { it.name == prefs.selectedEnvironment }?.let { return it }
        }
        // Throws if ENVIRONMENTS is empty.
        return DiEnvironments.ENVIRONMENTS.first()
    }
}
