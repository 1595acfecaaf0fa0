package app.onboarding15

import Y.o_2
import Y.p_2
import app.compose.RestartLambda
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding6.ExplanationScreenConfig
import onboarding4.ScreenData
import app.screen.restart.ScreenRestartLambda
import app.ui6.ScreenContent
import k0.m_2

fun ShowScreen(
    screenData: ScreenData,
    composer: o_2?,
    changed: Int
) {
    val composerImpl = composer as p_2
    composerImpl.b0(321257007)
    // Unset screenData change bits are filled in: 4 if it changed, else 2.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.h(screenData)) 4 else 2) or changed
    } else {
        changed
    }
    // Skip when the screen data is unchanged and skipping is allowed
    if ((dirty and 0xb) == 2 && composerImpl.F()) {
        composerImpl.T()
    } else {
        // The cast throws when the screen config is not an ExplanationScreenConfig.
        val state = screenData.requireScreenConfig() as ExplanationScreenConfig
        ScreenContent(
            screenData,
            null,
            BaseOnBoardingBuilderScreenConfig(titleTextRes = state.screenTitle.titleRes),
            null,
            null,
            g0.c_2.c(951079959, OnboardingContentLambda(state, 0), composerImpl),
            composerImpl,
            (dirty and 0xe) or 0x30000,
            26
        )
    }
    // The restart lambda recomposes this screen alone with the original changed flags, not the
    // computed dirty value.
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = ScreenRestartLambda(screenData, changed, 1)
    }
}

fun ShowContent(
    state: ExplanationScreenConfig,
    modifier: k0.p_2?,
    composer: o_2?,
    changedFlags: Int
) {
    var contentModifier = modifier
    val composerImpl = composer as p_2
    composerImpl.b0(-508084470)
    val dirty = (if ((changedFlags and 0xe) == 0) {
        (if (composerImpl.h(state)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }) or 0x30
    if ((dirty and 0x5b) == 18 && composerImpl.F()) {
        composerImpl.T()
    } else {
        // The passed modifier is always replaced by the default one
        contentModifier = m_2.a
        val fullSize = androidx.compose.foundation.layout.r_2.d(contentModifier, 1.0F)
        F.b_2.a(
            androidx.compose.foundation.layout.b_2.r(fullSize, 0.0F, 8f, 0.0F, 16f, 5),
            null,
            false,
            g0.c_2.c(-1043248544, OnboardingContentLambda(state, 1), composerImpl),
            composerImpl,
            3072,
            6
        )
    }
    val scope = composerImpl.w()
    if (scope != null) {
        // The restart captures the replaced default modifier, so a restart also ignores the
        // caller's one.
        scope.d = RestartLambda(state, contentModifier, changedFlags, 25)
    }
}
