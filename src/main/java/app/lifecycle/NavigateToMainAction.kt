/*
 * Feeds User values to a MainNavigator, one navigation per value; with useTransform, a User equal
 * to the previous one is skipped.
 */
package app.lifecycle

import app.onboarding11.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class NavigateToMainAction(
    val flow: Flow<User>,
    val useTransform: Boolean,
    val owner: OnboardingBinder,
) {
    suspend operator fun invoke() {
        val source = if (useTransform) flow.distinctUntilChanged() else flow
        source.collect(MainNavigator(owner))
    }
}
