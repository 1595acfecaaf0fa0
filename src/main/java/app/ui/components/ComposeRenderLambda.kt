/*
 * Stores a composable call as an object. The constructor captures a selector, an int, two untyped
 * arguments and a modifier. Invoke dispatches on the selector and casts the untyped arguments to
 * the types the chosen composable needs. Each kind value therefore fixes what fn and extra must
 * hold.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.music.SettingsComponents
import app.review.RefreshAction
import app.review.ReviewComposables
import app.debug.settings.ValueHandler
import app.ui5.PlaybackControls
import app.ui6.BillingScreens
import app.ui6.CalendarComposables
import app.ui6.ComposeUiUtils
import app.ui6.NpsComposables
import app.ui6.OptionScreens
import app.workout.player.OblaNiaState
import app.runtime.b_2
import k0.p_2
import java.time.LocalTime

internal class ComposeRenderLambda(
    private val kind: Int,
    private val flags: Int,
    private val fn: Any?,
    private val extra: Any?,
    private val modifier: p_2,
) {
    // Renders the composable selected by kind with the captured arguments.
    @Composable
    operator fun invoke() {
        // Any kind outside 0–6 goes to the account choice dialog. An fn or extra of the wrong
        // class fails its cast only when this renders.
        when (kind) {
            0 -> CalendarComposables.EmojiLabel(fn as String, extra as String, modifier)
            1 -> SettingsComponents.sectionTitle(fn as String, modifier, extra as b_2)
            2 -> PlaybackControls.showProgress(fn as OblaNiaState, extra as (OblaNiaState) -> Unit, modifier)
            3 -> ComposeUiUtils.TimeRow(fn as LocalTime, extra as () -> Unit, modifier)
            // Only kinds 4 and 5 pass flags on.
            4 -> NpsComposables.npsSurvey(flags, fn as (Int) -> Unit, extra as () -> Unit, modifier)
            5 -> ReviewComposables.RatingEmojiContent(flags, fn as ValueHandler, extra as RefreshAction, modifier)
            6 -> OptionScreens.OptionContent(fn as List<*>, modifier, extra as b_2)
            else -> BillingScreens.showAccountChoiceDialog(fn as () -> Unit, extra as () -> Unit, modifier)
        }
    }
}
