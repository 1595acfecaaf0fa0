package app.debugmenu3

import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 58: the debug menu's User section: Delete user clears the user on the device (the analytics reset, the stores' cleaners) and says so. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class UserSectionJobTest : AppDriver() {

    @Test
    fun deleteUserClearsTheUser() {
        // The flag the authenticator app's token sets (the test build is not debuggable), set before the main
        // screen starts so that its debug menu follows the screen's lifecycle as in a debug build.
        debug.DebugMode.debugFlow.value = true
        onMainScreen { _ -> job() }
    }

    private fun job() {
        val menu = openMenuSection("User")
        idle(1000)
        tapInMenu(menu, "Delete user")
        idle(3000)
        assertEquals("User deleted", ShadowToast.getTextOfLatestToast())
    }
}
