/*
 * Defines the entries of the exercise list: titles with an optional total duration, and exercises
 * with a duration, an optional preview image and an optional id.
 */
package workout2

import app.navigation2.ImageData
import app.ui.strings.UiText
import java.time.Duration

/**
 * Элементы списка упражнений
 */
sealed class ScreenItem {

    /**
     * totalDuration defaults to null, so a title can be built without a total.
     */
    data class Title(val title: UiText, val totalDuration: Float? = null) : ScreenItem()
    data class Exercise(
        val title: UiText,
        val duration: Duration,
        val previewImage: ImageData?,
        val id: Int? = null,
    ) : ScreenItem()

}
