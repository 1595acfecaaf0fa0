/*
 * Holds all the arguments it passes to the volume settings composable, so the row can be run later
 * as a Composer-and-flags function.
 */
package app.music

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.strings.ResourceString

class VolumeSettingsLambda(
    val title: ResourceString,
    val subtitle: ResourceString,
    val enabled: Boolean,
    val volume: Float,
    val onChangeEnabled: (Boolean) -> Unit,
    val onChangeVolume: (Float) -> Unit,
    val modifier: Modifier,
    val content: Function3<Any?, Composer, Int, Unit>,
    val changed: Int,
    val default: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The stored changed flags get their lowest bit set and pass through updateChangedFlags,
     * default is forwarded untouched, and the changedFlags argument is ignored.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        SettingsComponents.volumeSettings(
            title,
            subtitle,
            enabled,
            volume,
            onChangeEnabled,
            onChangeVolume,
            modifier,
            content,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
