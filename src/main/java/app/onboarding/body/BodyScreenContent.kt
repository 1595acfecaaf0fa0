/*
 * Shows the actual-body-type onboarding step: it reads this step's config from the screen data,
 * turns its title choice into a string resource, and passes that title, the option list and an
 * answer builder to the shared screen scaffold.
 */
package app.onboarding.body

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.ActualBodyTypeScreenConfig
import app.onboarding6.ScreenConfig
import app.ui6.ScreenHelpers
import onboarding4.ScreenData

@Composable
fun BodyScreen(screenData: ScreenData) {
    // Throws ClassCastException if the step was set up with any other ScreenConfig subtype, so
    // this screen must only be reached with an ActualBodyTypeScreenConfig.
    val screenConfig = screenData.requireScreenConfig<ScreenConfig>() as ActualBodyTypeScreenConfig
    val titleResId = when (screenConfig.title) {
        ActualBodyTypeScreenConfig.Title.DEFAULT -> 2131886175
        ActualBodyTypeScreenConfig.Title.ALTERNATIVE -> 2131886176
        else -> throw NoWhenBranchMatchedException()
    }
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = BaseOnBoardingBuilderScreenConfig(titleResId),
        // ScreenLambda's case 0, inline: sent as "actual_body_type"; the value is null until a body
        // type has been answered.
        onAction = remember {
            { state: OnBoardingBackHandlerState ->
                mapOf("actual_body_type" to state.onBoardingViewModel.getProfile().actualBodyType?.apiKey)
            }
        },
        content = {
            ActualBodyTypeOptions(screenConfig)
        }
    )
}
