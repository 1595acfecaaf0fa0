/*
 * Draws the home screen. When the error flag is set it shows only a retry screen; otherwise a
 * column stacks a status-bar spacer, an animated marketing banner and the home sections. Whether
 * the banner shows is kept in remembered state that BannerVisibilityDelay sets from a coroutine
 * keyed on the current banner. The spacer colour and the banner animation both read that state.
 */
package app.ui.items

import app.home2.HomeState
import app.home2.HomeEvent
import app.home2.Show as ShowBanner
import app.ui6.UiHelpers.RetryErrorScreen
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun HomeScreenContent(
    state: HomeState,
    onAction: (HomeEvent) -> Unit
) {
    if (state.error) {
        RetryErrorScreen(
            modifier = Modifier.statusBarsPadding().padding(horizontal = 32.dp).fillMaxSize(),
            onRetry = { onAction(HomeEvent.ReloadData(true)) }
        )
        return
    }
    // Any subscription state other than ShowBanner gives null, so the banner is hidden once the
    // effect runs.
    val banner = state.subscriptionState as? ShowBanner
    val visible = remember { mutableStateOf(false) }
    // The effect restarts on each banner change. A first appearance waits 3000 ms, while changes
    // made when the banner is already visible apply at once.
    LaunchedEffect(banner) {
        BannerVisibilityDelay(banner, visible)
    }
    Column {
        // The status bar area takes the banner colour while the banner is shown.
        var spacerModifier = Modifier.fillMaxWidth()
        if (visible.value) {
            // The theme lookup only runs while the banner is visible, and it throws if the theme
            // provides no ExtendedColors.
            val extendedColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            spacerModifier = spacerModifier.background(extendedColors.bannerBackground, RectangleShape)
        }
        Spacer(spacerModifier.statusBarsPadding())
        AnimatedVisibility(visible = visible.value) {
            MarketingBanner(
                banner = banner,
                onDismiss = { onAction(HomeEvent.BannerEvent.ChangeMarketingBannerPromotion(false)) }
            )
        }
        HomeSections(state, onAction)
    }
}
