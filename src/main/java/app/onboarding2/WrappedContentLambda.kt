/*
 * When invoked with a composer, it forwards its stored enabled flag, state, level and content to
 * ComposeWidgets.AnimatedFadeVisibility.
 */
package app.onboarding2

import Y.o_2
import Y.w_2
import app.ui6.ComposeWidgets
import app.runtime.b_2
import k0.p_2

public class WrappedContentLambda(
    private val enabled: Boolean,
    private val state: p_2,
    private val level: Int,
    private val content: b_2,
    private val flags: Int,
    private val changedFlags: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, changed: Int) {
        // Only flags gets bit 0 set before w_2.N (2 becomes 3), while changedFlags is passed as
        // stored.
        ComposeWidgets.AnimatedFadeVisibility(
            enabled,
            state,
            level,
            content,
            composer,
            w_2.N(flags or 1),
            changedFlags,
        )
    }
}
