package app.onboarding15

import A.V0_2
import F.x_2
import Y.S_2
import Y.n_2
import Y.o_2
import Y.p_2
import app.onboarding.builder.BaseOnBoardingBuilderScope
import app.onboarding6.ExplanationScreenConfig
import app.ui6.StackColumn
import k0.m_2

/**
 * kind selects which body e() renders; any value other than 0 renders the steps box.
 */
class OnboardingContentLambda(
    val state: ExplanationScreenConfig,
    val kind: Int, // 0: screen body with its launch effect, otherwise: content of the steps box
) : yj.c_2<Any?, Any?, Any?, Any?> {

    override fun e(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg1 as BaseOnBoardingBuilderScope
                val composer = arg2 as o_2
                var changed = (arg3 as Number).toInt()
                // When the scope's change bits are unset, they are filled in: 4 if the composer
                // reports it changed, else 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as p_2).h(scope)) 4 else 2)
                }
                // The body is skipped only when nothing relevant changed and the composer allows
                // skipping; otherwise it runs in full.
                if ((changed and 0x5b) == 18 && (composer as p_2).F()) {
                    (composer as p_2).T()
                } else {
                    val composerImpl = composer as p_2
                    composerImpl.Z(593115199)
                    val scopeChanged = (changed and 0xe) == 4
                    // Remembered effect block, recreated when the scope changes
                    var effect = composerImpl.P()
                    // The effect is created on first composition, when the slot is empty, or after
                    // a scope change; otherwise the remembered one is reused.
                    if (scopeChanged || effect === n_2.a) {
                        effect = OnboardingEffect(scope, null)
                        composerImpl.j0(effect)
                    }
                    val block = effect as Function2<Any?, Any?, Any?>
                    composerImpl.t(false)
                    S_2.d(composerImpl, Unit, block)
                    // The content is composed after the effect is registered, inside the same
                    // scope.
                    ShowContent(state, null, composerImpl, 0)
                }
            }

            else -> {
                val boxScope = arg1 as x_2
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (!(composer as p_2).h(boxScope)) 2 else 4)
                } else {
                    changed
                }
                // Same skip rule as the screen body, using the box scope's change bits.
                if ((dirty and 0x5b) == 18 && (composer as p_2).F()) {
                    (composer as p_2).T()
                } else {
                    val fullSize = androidx.compose.foundation.layout.r_2.d(m_2.a, 1.0F)
                    StackColumn(
                        V0_2.c(
                            androidx.compose.foundation.layout.b_2.p(fullSize, 24f, 0.0F, 2),
                            V0_2.b(composer)
                        ),
                        null,
                        boxScope.c(),
                        g0.c_2.c(-22610748, OnboardingStepsContent(state), composer),
                        composer,
                        3072,
                        2
                    )
                }
            }
        }
        return Unit
    }
}
