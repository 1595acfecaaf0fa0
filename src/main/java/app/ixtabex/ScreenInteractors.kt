/*
 * Bundles the feature-flag and user-profile sources that screenData reads from.
 */
package app.ixtabex

import app.featureflags2.GetFeatureFlagsInteractor
import app.user2.UserProfileProvider

class ScreenInteractors(
    val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    val userInteractor: UserProfileProvider,
)
