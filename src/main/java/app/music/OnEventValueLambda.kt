/*
 * Turns one untyped callback value into a dialog event, with kind choosing the event. The value is
 * cast to that event's type, so a mismatched value throws ClassCastException, and any kind outside
 * 0 to 4 builds SetBackgroundMusic.
 */
package app.music

import music.MusicTrackModel

class OnEventValueLambda(
    val onEvent: (MusicDialogEvent) -> Unit,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onEvent(MusicDialogEvent.SetVoiceInstructionEnabled(value as Boolean))
            1 -> onEvent(MusicDialogEvent.SetVoiceVolume(value as Float))
            2 -> onEvent(MusicDialogEvent.SetBackgroundMusicEnabled(value as Boolean))
            3 -> onEvent(MusicDialogEvent.SetBackgroundVolume(value as Float))
            4 -> onEvent(MusicDialogEvent.OpenMusicApp(value as MusicApp))
            else -> onEvent(MusicDialogEvent.SetBackgroundMusic(value as MusicTrackModel))
        }
    }
}
