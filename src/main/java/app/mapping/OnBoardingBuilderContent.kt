/*
 * Builds the composable content for an onboarding screen, with the back-handler state as receiver.
 * It starts enableAfterDelay once and reads a FortunatelyConfig from the ScreenData. It then picks
 * a painter from the config's image type and state.value, and lays it out with the title above it
 * or a caption beneath it.
 */
package app.mapping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.painterResource
import app.R
import app.occasion.enableAfterDelay
import app.onboarding6.FortunatelyConfig
import app.onboarding6.FortunatelyConfig.ImageType
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.FortunatelyConfig.TitlePosition
import app.ui6.ImageWithCaption
import app.ui6.ImageWithTitle
import onboarding4.ScreenData

fun onBoardingBuilderContent(
    screenData: ScreenData,
): @Composable OnBoardingBackHandlerState.() -> Unit = content@{
    // Keyed on Unit, so the effect launches once when the content enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        enableAfterDelay(this@content)
    }

    val screenConfig = screenData.requireScreenConfig<FortunatelyConfig>()
    // Each image type has a loading image and a ready image, chosen by state.value (false while loading).
    val image = when (screenConfig.imageType) {
        ImageType.CIRCLE ->
            if (!state.value) {
                painterResource(2131231410)
            } else {
                painterResource(R.drawable.align_1_client_input_768x1541_2)
            }

        ImageType.LOTUS ->
            if (!state.value) {
                painterResource(2131231411)
            } else {
                painterResource(R.drawable.spent_10_sell_1536x932_7)
            }
    }

    val titlePosition = screenConfig.titlePosition
    // Both enum cases are covered, so a new TitlePosition needs its own branch here.
    when (titlePosition) {
        TitlePosition.ABOVE_IMAGE -> ImageWithTitle(image)

        TitlePosition.UNDER_IMAGE -> ImageWithCaption(image)
    }
}
