/*
 * Effect carrying a UiText message, defaulting to the workout_success_message resource.
 */
package rentetix

import app.ui.strings.UiText
import app.R

data class ShowSuccessMessage(
    val message: UiText = UiText.resource(R.string.workout_success_message)
) : Effect
