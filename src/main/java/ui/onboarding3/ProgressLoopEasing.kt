package ui.onboarding3

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The easing of the looping progress: slow at both ends, so each pass eases in and out. */
val ProgressLoopEasing: Easing = FastOutSlowInEasing
