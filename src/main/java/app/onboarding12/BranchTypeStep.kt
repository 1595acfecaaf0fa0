package app.onboarding12

import Y.S_2
import Y.n_2
import Y.o_2
import Y.p_2
import Y.w_2
import app.listitem.OnBoardingBackHandlerState
import app.ui6.ComposeScreens2
import functions.ComposeSlotTriple
import onboarding4.OnBoardingUser
import onboarding6.OnboardingViewModel
import profile.ProfileFieldUpdater

internal object BranchTypeStep : ComposeSlotTriple<OnBoardingBackHandlerState, o_2, Int, Unit> {
    override fun invoke(scope: OnBoardingBackHandlerState, composer: o_2, changed: Int) {
        var dirty = changed
        // If the bits under 0xe are clear, they become 4 when h(scope) returns true, otherwise 2.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if ((composer as p_2).h(scope)) 4 else 2
        }
        // The body is replaced by T() only when the bits under 0x5b equal 18 and F() returns true.
        if ((dirty and 0x5b) == 18 && (composer as p_2).F()) {
            composer.T()
        } else {
            val state = w_2.p(scope.onBoardingViewModel.uiState, composer, 8)
            // Casting state.value to OnBoardingUser throws ClassCastException for any other type.
            val branchType = (state.value as OnBoardingUser).branchType
            val composerImpl = composer as p_2
            composerImpl.Z(1839915958)
            // The effect is created again only when the scope or the collected state changes
            val invalid = ((dirty and 0xe) == 4) or composerImpl.h(state)
            var effect = composerImpl.P()
            // A new BranchTypeEffect is stored when the check above is true or P() returns n_2.a;
            // otherwise the stored one is reused.
            if (invalid || effect === n_2.a) {
                effect = BranchTypeEffect(scope, state, null)
                composerImpl.j0(effect)
            }
            composerImpl.t(false)
            S_2.d(composerImpl, branchType, effect as Function2<*, *, *>)
            // The updater names OnboardingViewModel.updateBranchType, bound to this scope's view
            // model.
            ComposeScreens2.App(
                (state.value as OnBoardingUser).branchType,
                ProfileFieldUpdater(
                    1,
                    scope.onBoardingViewModel,
                    OnboardingViewModel::class.java,
                    "updateBranchType",
                    "updateBranchType(Lcom/bralerio/onboarding/domain/model/BranchType;)V",
                    0,
                    14
                ),
                null,
                composerImpl,
                0
            )
        }
    }
}
