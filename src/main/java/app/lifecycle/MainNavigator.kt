/*
 * Starts MainActivity with SignUp for each User collected, then finishes this activity and those
 * beneath it in its affinity.
 */
package app.lifecycle

import kotlinx.coroutines.flow.FlowCollector
import app.deeplink2.SignUp
import app.onboarding.screens.OnboardingEnvironment
import app.onboarding11.User
import com.bralerio.ui.main.main.MainActivity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class MainNavigator(
    val owner: OnboardingBinder,
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        // Throws if the collecting coroutine was cancelled, so no navigation starts.
        currentCoroutineContext().ensureActive()
        owner.environment as OnboardingEnvironment
        val activity = owner.activity
        val intent = MainActivity.createIntent(activity, SignUp)
        activity.startActivity(intent)
        activity.finishAffinity()
    }
}
