/*
 * Copies whatever the activity's back callback loads into the given state, and writes null when no
 * callback is set.
 */
package app.debug

import androidx.compose.runtime.MutableState as F0_2
import com.bralerio.onboarding.ui.debug.DebugTempUserActivity
import onboarding4.OnBoardingUser as ProfileDto

class TempUserLoader(private val activity: DebugTempUserActivity) {
    suspend fun invoke(tempUser: F0_2<ProfileDto?>) {
        tempUser.value = activity.backCallback?.load()
    }
}
