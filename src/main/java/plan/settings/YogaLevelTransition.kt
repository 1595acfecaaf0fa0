/*
 * Renders the body for a given YogaLevelOption as a four-argument function that receives a scope,
 * the level, the composer and change flags. Beginner and Intermediate each show a TitleBlock with
 * their own title and description strings, while Advanced shows only a spacer. Each branch wraps
 * its content in a replace group with its own key, and the function always returns Unit.
 */
package plan.settings

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.r_2
import app.spacing.SpacerComposable
import app.ui.strings.TextResource
import app.ui.strings.UiText
import app.uimodifier.EmptyUiModifier
import com.google.android.gms.internal.measurement.D3_2
import composeruntime.ComposeSessionImpl
import functions.QuadFunction
import uicommon.TitleBlock

object YogaLevelTransition : QuadFunction {

    override fun invoke(scope: Any?, level: Any?, composer: Any?, changed: Any?): Any? {
        // level must be a YogaLevelOption and composer a ComposeSessionImpl, or the casts throw.
        when (level as YogaLevelOption) {
            YogaLevelOption.Beginner -> {
                val composerImpl = composer as ComposeSessionImpl
                // Each startReplaceGroup must be matched by the end(false) at the close of its
                // branch. An unbalanced group leaves the composer's group tracking out of step.
                composerImpl.startReplaceGroup(-629098931)
                val modifier = b_2.r(EmptyUiModifier, 0.0f, 0.0f, 0.0f, 32, 7)
                TitleBlock.render(
                    D3_2.e(UiText.Companion, R.string.selfevaluation_screen_beginner),
                    TextResource.create(R.string.selfevaluation_screen_beginner_description),
                    modifier,
                    0L,
                    composerImpl,
                    384,
                    8
                )
                composerImpl.end(false)
            }

            YogaLevelOption.Intermediate -> {
                val composerImpl = composer as ComposeSessionImpl
                composerImpl.startReplaceGroup(-628712919)
                val modifier = b_2.r(EmptyUiModifier, 0.0f, 0.0f, 0.0f, 32, 7)
                TitleBlock.render(
                    D3_2.e(UiText.Companion, R.string.selfevaluation_screen_intermediate),
                    TextResource.create(R.string.selfevaluation_screen_intermediate_description),
                    modifier,
                    0L,
                    composerImpl,
                    384,
                    8
                )
                composerImpl.end(false)
            }

            YogaLevelOption.Advanced -> {
                val composerImpl = composer as ComposeSessionImpl
                composerImpl.startReplaceGroup(-1128645820)
                // Advanced renders no title or description, only SpacerComposable.
                SpacerComposable.render(
                    composerImpl,
                    r_2.f(r_2.h(EmptyUiModifier, 1), 1.0f)
                )
                composerImpl.end(false)
            }
        }
        return Unit
    }

}
