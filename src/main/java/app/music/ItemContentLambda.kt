/*
 * Wraps one of two settings-list composables as a Composer-and-flags function, so the call and its
 * captured arguments can be stored and run later. The constructor used fixes kind: the
 * title-and-icon form sets 0 and the preview-and-URL form sets 1, while text and image hold
 * whichever string and icon were given.
 */
package app.music

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.graphics.EmojiIcon
import app.ui6.ScreenComposables3

class ItemContentLambda : Function2<Composer, Int, Unit> {
    val kind: Int
    val text: String
    val image: EmojiIcon
    val modifier: Modifier
    val onClick: () -> Unit
    val changed: Int

    constructor(title: String, icon: EmojiIcon, modifier: Modifier, onClick: () -> Unit, changed: Int) {
        kind = 0
        text = title
        image = icon
        this.modifier = modifier
        this.onClick = onClick
        this.changed = changed
    }

    constructor(preview: EmojiIcon, videoUrl: String, modifier: Modifier, onClick: () -> Unit, changed: Int) {
        kind = 1
        image = preview
        text = videoUrl
        this.modifier = modifier
        this.onClick = onClick
        this.changed = changed
    }

    /**
     * The incoming changedFlags are ignored. The flags captured at construction get their lowest
     * bit set and go through updateChangedFlags, and any kind other than 0 renders the video
     * preview.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> SettingsComponents.settingsItem(
                updateChangedFlags(changed or 1),
                composer,
                text,
                modifier,
                onClick,
                image
            )
            else -> ScreenComposables3.videoPreview(
                updateChangedFlags(changed or 1),
                composer,
                text,
                modifier,
                onClick,
                image
            )
        }
    }
}
