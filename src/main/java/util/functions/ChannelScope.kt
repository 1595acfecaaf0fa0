package util.functions

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import app.tutorial.Screen

/**
 * The player tutorial's step controller: shows its steps one at a time, from the first, and is
 * active until the last step is passed or the tutorial is closed. The current step is Compose
 * state, so the overlay redraws when it moves.
 */
class ChannelScope(val steps: List<Screen>) {

    /** A highlighted target of a step: the step and the bounds of the control it points at. */
    class Item(val step: Screen, val bounds: Rect)

    private var current by mutableIntStateOf(0)

    /** Where each step's controls are on screen, by step and the target's index in the step. */
    val targets = mutableStateMapOf<Pair<Screen, Int>, Item>()

    /** The step now shown, or null once the tutorial is over. */
    val currentStep: Screen? get() = steps.getOrNull(current)

    fun putTarget(item: Item, index: Int) {
        targets[item.step to index] = item
    }

    /** Called once when the tutorial ends, by passing its last step or by closing it. */
    var callback: ((ChannelScope) -> Unit)? = null

    fun isActive(): Boolean = current in steps.indices

    /** While a step is shown the tutorial takes the taps, so the player controls are not clickable. */
    fun isNonClickable(): Boolean = isActive()

    /** A step is still waiting to be dismissed (a back press closes it before it leaves the player). */
    fun hasPending(): Boolean = isActive()

    fun handlePending() {
        finish()
    }

    fun navigateToNextStep() {
        if (!isActive()) return
        if (current == steps.lastIndex) finish() else current += 1
    }

    fun navigateToPreviousStep() {
        if (current > 0 && isActive()) current -= 1
    }

    /** Ends the tutorial at once, from any step (its close chip, or a tap on its overlay). */
    fun closeTutorial() {
        if (isActive()) finish()
    }

    private fun finish() {
        current = steps.size
        callback?.invoke(this)
    }
}
