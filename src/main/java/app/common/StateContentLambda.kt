/*
 * Wraps one of two composable calls as a Composer-taking function so it can be run later. Both
 * constructors take the same four values in different orders, and the one used fixes the target
 * through selector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui6.StatusMessageButton

class StateContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Set to 0 by the state-first constructor, which routes to StateHost, or to 1 by the
     * onClick-first constructor, which routes to StatusMessageButton.
     */
    val selector: Int
    val state: QuizState
    val modifier: Modifier
    val onClick: () -> Unit
    val changed: Int

    constructor(state: QuizState, modifier: Modifier, onClick: () -> Unit, changed: Int) {
        selector = 0
        this.state = state
        this.modifier = modifier
        this.onClick = onClick
        this.changed = changed
    }

    constructor(onClick: () -> Unit, state: QuizState, modifier: Modifier, changed: Int) {
        selector = 1
        this.onClick = onClick
        this.state = state
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * The Int argument is ignored. Instead, the stored changed value with bit 0 set goes through
     * updateChangedFlags, and the result is passed to either target.
     */
    override fun invoke(composer: Composer, unused: Int) {
        when (selector) {
            0 -> StateHost(
                updateChangedFlags(changed or 1),
                state,
                composer,
                modifier,
                onClick
            )

            else -> StatusMessageButton(
                updateChangedFlags(changed or 1),
                state,
                composer,
                modifier,
                onClick
            )
        }
    }
}
