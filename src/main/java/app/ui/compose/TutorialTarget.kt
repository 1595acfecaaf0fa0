package app.ui.compose

import androidx.compose.ui.Modifier
import app.tutorial.Screen
import app.ui6.focusableControl
import util.functions.ChannelScope

/** Marks this element as a target of the tutorial step [step] ([focusableControl]). */
fun Modifier.tutorialTarget(controller: ChannelScope, step: Screen, primary: Boolean, index: Int): Modifier =
    focusableControl(controller, step, primary, index)
