package app.debug

import Y.F0_2
import com.bralerio.onboarding.ui.debug.DebugTempUserActivity

class TempUserLoader(private val activity: DebugTempUserActivity) {
    /**
     * Overwrites the holder with whatever loads, including null.
     */
    suspend fun invoke(tempUser: F0_2<ProfileDto?>) {
        tempUser.value = activity.getTempUserInteractor.loadProfile()
    }
}
