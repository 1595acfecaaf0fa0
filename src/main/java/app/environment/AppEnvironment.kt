package app.environment

import app.debugmenu2.DebugMenuInterface
import app.user.UserEnvironment

/**
 * The app around the user interactors (implemented by app.function.AppDataCoordinator): the user
 * environment plus the debug menu, whose switches can stand in for the user's subscription.
 */
interface AppEnvironment : UserEnvironment {
    val debugMenuInterface: DebugMenuInterface

    /** Records that the user accepted the licence. */
    suspend fun setLicenseAccepted()
}
