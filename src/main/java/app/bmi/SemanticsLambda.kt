/*
 * Semantics block that attaches the given ConstraintLayout Measurer as the designInfoProvider
 * semantics property. The file-level Suppress lets this code reference declarations the library
 * does not make publicly visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bmi

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SemanticsLambda(private val semanticsInfo: Measurer) :
    Lambda<Unit>(1),
    Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(scope: SemanticsPropertyReceiver) {
        scope.designInfoProvider = semanticsInfo
        return Unit
    }
}
