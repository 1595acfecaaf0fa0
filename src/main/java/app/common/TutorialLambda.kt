/*
 * Defers rendering a UiText with a modifier, choosing DurationText or TutorialFinishText by
 * selector when invoked with a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.strings.UiText
import app.ui5.TutorialFinishText

class TutorialLambda(
    val duration: UiText,
    val modifier: Modifier,
    val changed: Int,
    val selector: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // 0 picks DurationText, and any other value picks TutorialFinishText. Both receive the
        // stored changed value with bit 0 set, and the invoke Int is never read.
        when (selector) {
            0 -> DurationText(
                duration,
                modifier,
                composer,
                updateChangedFlags(changed or 1)
            )

            else -> TutorialFinishText(
                duration,
                modifier,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
