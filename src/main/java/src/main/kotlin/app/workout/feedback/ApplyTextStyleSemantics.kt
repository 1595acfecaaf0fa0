@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)
package app.workout.feedback

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer as T_2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that applies the stored modifier to the receiver as its designInfoProvider.
 */
internal class ApplyTextStyleSemantics(private val modifier: T_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = modifier
    }
}
