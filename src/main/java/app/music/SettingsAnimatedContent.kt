/*
 * Renders one page of the music settings dialog from the state: either the settings page or the
 * options grid. The page to show arrives as the argument, while pageState is a shared mutable
 * holder that the settings page can change through its open-options callback. Both pages scroll
 * vertically and append the outer modifier after their own.
 */
package app.music

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.compose.StateActionLambda
import app.theme.LocalExtendedColors
import app.theme.ExtendedColors

class SettingsAnimatedContent(
    val modifier: Modifier,
    val backgroundColor: MusicDialogState,
    val onEvent: (MusicDialogEvent) -> Unit,
    val pageState: MutableState<MusicSettingsState>
) {

    @Composable
    fun animatedContent(state: MusicSettingsState) {
        when (state) {
            MusicSettingsState.SETTINGS -> {
                Column(
                    modifier = F.b_2.j(
                        Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
                    ).then(modifier)
                ) {
                    // Remembered per pageState, so recompositions reuse one callback instead of
                    // building a new one.
                    val onOpenOptions = remember(pageState) { StateActionLambda(17, pageState) }
                    SettingsComponents.settingsContent(backgroundColor, onEvent, onOpenOptions, null)

                    // With no sections, neither the divider nor the app chips are drawn.
                    if (backgroundColor.sections.isNotEmpty()) {
                        // only read so that this content follows the local's changes
                        U.D0_2.a.current
                        // A missing or differently typed extended-colors value stops composition
                        // with IllegalStateException.
                        val extendedColors = LocalExtendedColors.current as? ExtendedColors
                            ?: throw IllegalStateException(
                                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        // The divider uses the accent colour at 10% opacity.
                        Divider(
                            modifier = Modifier.padding(vertical = 24.dp),
                            color = extendedColors.accentPrimary.copy(alpha = 0.1f)
                        )

                        // music apps are dimmed while the in-app music is on
                        val appsModifier = if (backgroundColor.backgroundMusicEnabled) {
                            // Dimming only changes drawing, and MusicSettingsViewModel separately
                            // drops OpenMusicApp while background music is on.
                            Modifier.alpha(0.3f)
                        } else {
                            Modifier
                        }
                        // Kind 4 makes each chip click send OpenMusicApp with the tapped app.
                        val onMusicAppClick = remember(onEvent) { OnEventValueLambda(onEvent, 4) }
                        SettingsComponents.chipGroup(backgroundColor.sections, appsModifier, onMusicAppClick)
                    }
                }
            }
            MusicSettingsState.OPTIONS_LIST -> {
                val contentModifier = F.b_2.j(
                    Modifier.verticalScroll(rememberScrollState())
                ).then(modifier)
                // Kind 5 turns a tapped track into SetBackgroundMusic, and the grid also receives
                // the current selection.
                val onTrackClick = remember(onEvent) { OnEventValueLambda(onEvent, 5) }
                SettingsComponents.optionGrid(
                    backgroundColor.options,
                    backgroundColor.selected,
                    onTrackClick,
                    contentModifier
                )
            }
        }
    }
}
