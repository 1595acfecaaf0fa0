package app.ui6

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import app.tutorial.Screen
import util.functions.ChannelScope

/**
 * Marks this element as what the tutorial step [step] of [controller] points at: its bounds in the
 * window go to the controller each time it is laid out, under [index] among the step's targets.
 * [primary] is true for the target on the leading side of a pair.
 */
fun Modifier.focusableControl(controller: ChannelScope, step: Screen, primary: Boolean, index: Int): Modifier =
    onGloballyPositioned { coordinates ->
        controller.putTarget(ChannelScope.Item(step, coordinates.boundsInRoot()), index)
    }
