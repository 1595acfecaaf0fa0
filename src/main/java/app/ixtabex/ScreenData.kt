/*
 * Returns the sign-up email variant from the feature flags, or HIDE when skipHide is false and the
 * user already has an email.
 */
package app.ixtabex

import app.featureflags3.FeatureFlags.SignUpEmailVariant
import kotlinx.coroutines.flow.first

suspend fun screenData(
    dependencies: ScreenInteractors,
    skipHide: Boolean,
): SignUpEmailVariant {
    with(dependencies) {
        val signUpEmailFlag =
            getFeatureFlagsInteractor.getFeatureFlags().signUpEmail

        return if (skipHide) {
            signUpEmailFlag
        } else {
            // A user who already has an email skips the sign-up email step
            val email = userInteractor.getUserProfile().first()?.email
            // A null profile, a null email or an empty email keeps the flag's variant.
            if (!email.isNullOrEmpty()) SignUpEmailVariant.HIDE else signUpEmailFlag
        }
    }
}
