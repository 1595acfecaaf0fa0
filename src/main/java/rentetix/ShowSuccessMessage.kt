package rentetix

import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2

/**
 * Defaults to the workout success string resource, so callers may omit it.
 */
data class ShowSuccessMessage(
    val message: UiText = D3_2.e(UiText.Companion, R.string.workout_success_message)
) : Effect
