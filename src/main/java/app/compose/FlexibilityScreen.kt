package app.compose

import app.listitem.OnBoardingBackHandlerState
import functions.ComposeSlotTriple
import app.ui6.ScreenComposables5
import onboarding4.OnBoardingUser
import Y.S_2
import Y.n_2
import Y.o_2
import Y.p_2
import Y.w_2

object FlexibilityScreen : ComposeSlotTriple {

    /**
     * Host, composer and flag word arrive as untyped arguments; a wrong type in any slot throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val componentHost = p1 as OnBoardingBackHandlerState
        val composer = p2 as o_2
        var changed = (p3 as Number).toInt()
        // Bits under 0xe hold the host's state. When none are set, ask the composer and record 4
        // or 2, e.g. 0 becomes 4 when h(componentHost) is true.
        if ((changed and 0xe) == 0) {
            changed = changed or if ((composer as p_2).h(componentHost)) 4 else 2
        }
        // Masked value 18 means bits 1 and 4 are set and bits 0, 3 and 6 are clear; only then, and
        // only when F() agrees, is the body skipped.
        if ((changed and 0x5b) == 18 && (composer as p_2).F()) {
            (composer as p_2).T()
        } else {
            val profileState = w_2.p(componentHost.viewModel.profileFlow, composer, 8)
            // A null value throws here, because it is cast to a non-null OnBoardingUser.
            val flexibility = (profileState.value as OnBoardingUser).flexibility
            val composerImpl = composer as p_2
            composerImpl.Z(-870093225)
            // Recreate the effect when the host changes or the collected state is replaced.
            val invalid = ((changed and 0xe) == 4) or composerImpl.h(profileState)
            // An effect stored on an earlier pass is reused unless invalid or the sentinel n_2.a
            // comes back.
            var effect = composerImpl.P()
            if (invalid || effect === n_2.a) {
                effect = FlexibilityChangedEffect(componentHost, profileState, null)
                composerImpl.j0(effect)
            }
            @Suppress("UNCHECKED_CAST")
            val block = effect as Function2<Any?, Any?, Any?>
            composerImpl.t(false)
            S_2.d(composerImpl, flexibility, block)
            ScreenComposables5.CalendarEmailHelper(
                (profileState.value as OnBoardingUser).isMale(),
                (profileState.value as OnBoardingUser).flexibility,
                componentHost.viewModel::updateFlexibility,
                null,
                composerImpl,
                0,
            )
        }
        return Unit
    }
}
