/*
 * Stores every argument of one PlayerTutorialPopup call so the call can be replayed later as a
 * function of a Composer and an Int. The file-level suppression lets this code reference otherwise
 * invisible declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tutorial

import androidx.compose.foundation.layout.BoxScope as u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PlayerTutorialPopupContent(
    val playerTutorialPopup: u_2,
    val popup: TutorialPopup,
    val tutorialStep: Int,
    val totalSteps: Int,
    val onNext: Function0<Unit>,
    val onPrevious: Function0<Unit>,
    val modifier: Modifier,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored; the stored flags, with their lowest bit set, go
     * through updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        playerTutorialPopup.PlayerTutorialPopup(
            popup,
            tutorialStep,
            totalSteps,
            onNext,
            onPrevious,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
