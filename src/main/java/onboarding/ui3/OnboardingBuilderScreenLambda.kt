package onboarding.ui3

import Y.S_2
import Y.n_2
import Y.o_2
import Y.p_2
import Y.w_2
import app.listitem.OnBoardingBackHandlerState
import app.ui6.ConstraintsBuilder
import onboarding4.OnBoardingUser

/**
 * Draws the water step for the onboarding back-handler scope, reading water from the view model's
 * uiState.
 */
object OnboardingBuilderScreenLambda : yj.c_2 {
    override fun e(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val backState = scopeArg as OnBoardingBackHandlerState
        val composer = composerArg as o_2
        var flags = (changedArg as Number).toInt()
        // The scope is the only argument, so only the 0xe bits matter here: 4 or 2 is merged in
        // when they are unset.
        if ((flags and 0xe) == 0) {
            flags = flags or if ((composer as p_2).h(backState)) 4 else 2
        }

        // Skip when the scope did not change
        if ((flags and 0x5b) == 18 && (composer as p_2).F()) {
            composer.T()
        } else {
            val remember = w_2.p(backState.viewModel.uiState, composer, 8)
            val water = (remember.value as OnBoardingUser).water
            val composerImpl = composer as p_2
            composerImpl.Z(-8308783)
            // SettingsPage is rebuilt only when the scope bits read 4 or remember differs from
            // before.
            val invalid = ((flags and 0xe) == 4) or composerImpl.h(remember)
            var effect = composerImpl.P()

            if (invalid || effect === n_2.a) {
                effect = SettingsPage(backState, remember, null)
                composerImpl.j0(effect)
            }

            val function = effect as Function2<*, *, *>
            composerImpl.t(false)
            // S_2.d receives water together with the stored function, so a new water value is
            // passed on each pass.
            S_2.d(
                composerImpl,
                water,
                function
            )

            // This reads remember.value again rather than reusing water. Edits go back through
            // updateWater on the view model.
            ConstraintsBuilder.WaterPicker(
                (remember.value as OnBoardingUser).water,
                backState.viewModel::updateWater,
                null,
                composerImpl, 0
            )
        }
        return Unit
    }
}
