/*
 * A single function type with three roles, chosen by kind. Kind 0 and any kind other than 1 handle
 * errors: they show an error snackbar and return true if they handled the ErrorState. Kind 1
 * returns an offset based on the snackbar's progress.
 */
package app.consent

import androidx.compose.ui.unit.IntOffset
import app.R
import app.error.ErrorState
import retrofit2.HttpException
import app.ui.snackbar.SnackbarController
import app.ui.strings.ResourceString
import kotlin.math.roundToInt

class ConsentSnackbarPredicate(
    private val snackbar: SnackbarController,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?) = when (kind) {
        0 -> {
            // The cast throws ClassCastException for non-ErrorState arguments. Only
            // ErrorState.Unknown is handled; every other state returns false.
            when (argument as ErrorState) {
                is ErrorState.Unknown -> {
                    snackbar.showError(message = ResourceString(resId = R.string.error_unknown))
                    true
                }
                else -> false
            }
        }
        // Ignores the argument. For example, a progress value of 12.6 gives IntOffset(0, 13).
        1 -> {
            // Vertical offset follows the current progress value
            IntOffset(0, snackbar.progressState.value.roundToInt())
        }
        else -> {
            // Shows error_na only for an Unknown error caused by an HttpException with a 4xx code.
            // For example, 404 returns true, while 500 or a non-HTTP cause returns false.
            when (val errorState = argument as ErrorState) {
                is ErrorState.Unknown -> when (errorState.cause) {
                    is HttpException -> when ((errorState.cause as HttpException).code()) {
                        in 400..499 -> {
                            snackbar.showError(message = ResourceString(resId = R.string.error_na))
                            true
                        }
                        else -> false
                    }
                    else -> false
                }
                else -> false
            }
        }
    }
}
