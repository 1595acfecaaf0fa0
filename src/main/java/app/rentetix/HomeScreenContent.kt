/*
 * Lays out the start screen as a full-size Box holding two columns. The top column holds the
 * animated workout-builder banner, the animated series block and the selection sheet. The
 * bottom-anchored column holds a sign-in chip and an optional secondary button over a gradient.
 * Each animated section shows only while its block in RenteTixState is non-null, and every
 * callback goes to the same onNewEvent. The top column's bottom padding follows how many buttons
 * are shown, so its content stays clear of the bottom column.
 */
package app.rentetix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.R
import app.button.OutlinedChip
import app.button.TextButtonWithIcon
import app.events.EventTrigger
import app.progress.buttonHeight
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import rentetix.RenteTixEvent
import rentetix.RenteTixState

@Composable
public fun HomeScreenContent(
    state: RenteTixState,
    onNewEvent: (RenteTixEvent) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Room left free at the bottom for one or two buttons
        val buttonsSpace = if (state.shouldShowSecondaryButton) buttonHeight() * 2 else buttonHeight()
        // With the secondary button shown, the bottom padding is two button heights plus 32 dp;
        // otherwise it is one button height plus 32 dp.
        Column(
            verticalArrangement = Arrangement.Top,
            		modifier = Modifier
    			.statusBarsPadding()
    			.padding(bottom = buttonsSpace + 32.dp)
    		,
            horizontalAlignment = Alignment.Start,
        ) {
            AnimatedVisibility(
                visible = state.zenlaToBlock != null,
                	content = AnimatedBannerContent(state, onNewEvent)

            )

            AnimatedVisibility(
                visible = state.seriesBlock != null,
                	content = AnimatedSecondaryContent(state, onNewEvent)

            )

            ScreenSections.SelectionSheetContent(
                onNewEvent = onNewEvent,
                showDebugInfo = state.showDebugInfo,
                popularSeries = state.popularSeries,
                modifier = Modifier.padding(top = 8.dp),
            )
        }

        // Fails fast with IllegalStateException when the theme provides no ExtendedColors, because
        // the gradient needs its backgroundMain colour.
        val extendedColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of " + ExtendedColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration",
            )
        // Fades from transparent at the top to the main background at the bottom, so top-column
        // content beneath the buttons blends out.
        val gradient = Brush.verticalGradient(
            colors = listOf(
                Color.Transparent,
                extendedColors.backgroundMain,
            ),
        )
        // This column is aligned to the bottom of the Box and declared after the top column, so it
        // is drawn over it.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
    			.fillMaxWidth()
    			.align(Alignment.BottomCenter)
    			.background(gradient)
    			.padding(top = 30.dp, bottom = 16.dp)
    		,
            horizontalAlignment = Alignment.Start,
        ) {
            OutlinedChip(
                text = UiText.StringRes(id = R.string.login_signInWithEmail),
                onClick = remember(onNewEvent) { EventTrigger(5, onNewEvent) },
                modifier = Modifier.fillMaxWidth()
					.padding(horizontal = 16.dp)
				,
            )

            // This is the same flag that doubles buttonsSpace above, which keeps the top padding
            // in step with the number of buttons.
            if (state.shouldShowSecondaryButton) {
                TextButtonWithIcon(
                    text = UiText.StringRes(id = R.string.tag2),
                    onClick = remember(onNewEvent) { EventTrigger(6, onNewEvent) },
                    modifier = Modifier.fillMaxWidth()
    					.padding(horizontal = 16.dp)
    				,
                )
            }
        }
    }
}
