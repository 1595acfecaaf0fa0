/*
 * Captures the arguments of the music settings sheet so it can be run later as a
 * Composer-and-flags function.
 */
package app.music

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.music.model.MusicSettings

class MusicSettingsSheetLambda(
    val initialSettings: MusicSettings,
    val onClose: Function1<MusicSettings, Unit>,
    val bottomSheetState: Int?,
    val loadTrigger: Long,
    val dismissAction: Modifier,
    val onToggle: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The stored onToggle value, with its lowest bit set and passed through updateChangedFlags,
     * becomes the flags argument, and the changedFlags received here go unused.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        SettingsComponents.musicSettingsSheet(
            initialSettings,
            onClose,
            bottomSheetState,
            loadTrigger,
            dismissAction,
            composer,
            updateChangedFlags(onToggle or 1)
        )
    }
}
