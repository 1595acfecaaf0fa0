/*
 * Replays a ScreenHelpers.ScreenContent call under the composer passed to invoke. It uses the
 * screen, modifier, config, state holder, onAction and content captured at construction. The
 * change mask for the replay comes from changedBits, not from invoke's own changed argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.listitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import onboarding4.ScreenData
import app.ui6.ScreenHelpers

class ScreenContentLambda(
    val currentScreen: ScreenData,
    val modifier: Modifier,
    val config: BaseOnBoardingBuilderScreenConfig,
    val holder: OnBoardingBackHandlerState,
    val onAction: ((OnBoardingBackHandlerState) -> Any?)?,
    val content: @Composable OnBoardingBackHandlerState.() -> Unit,
    val changedBits: Int,
    val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A Kotlin composable is called with a given composer only through a composable lambda.
        val replay: @Composable () -> Unit = {
            ScreenHelpers.ScreenContent(
                currentScreen,
                modifier,
                config,
                holder,
                onAction,
                content,
            )
        }
        // Bit 1 is set before updateChangedFlags, so the replayed ScreenContent call is forced to
        // run rather than being skipped.
        @Suppress("UNCHECKED_CAST")
        (replay as (Composer, Int) -> Unit)(
            composer,
            updateChangedFlags(changedBits or 1),
        )
    }
}
