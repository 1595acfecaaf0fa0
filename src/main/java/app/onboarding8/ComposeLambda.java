/*
 * Compose body with two roles chosen by kind. Any kind other than 0 wraps a new kind-0 copy of
 * itself, built from the same captured values, with g0.c_2.c and hands it to
 * NavHostKt.ThemedContent. Kind 0 picks the screen. A compact FlowResult gets OnboardingScreen
 * with both callbacks and the plain modifier. Otherwise OnBoardingScreen gets only validate and a
 * modifier made by androidx.compose.foundation.a_2.b from modifier, the backgroundMain of the
 * OnBoardingColors read through BadgeTheme.LocalOnBoardingColors, and r0.o0_2.a.
 */
package app.onboarding8;

import onboarding4.FlowResult;
import onboarding6.OnBoardingScreenKt;
import onboarding6.OnboardingScreenKt;
import onboarding6.OnboardingViewModel;
import app.onboarding9.BadgeTheme;
import app.onboarding9.OnBoardingColors;
import app.ui.navigation.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * 0 selects the inner screen content; every other value selects the themed wrapper.
     */
    public final int kind;
    public final FlowResult scope;
    public final OnboardingViewModel state;
    public final Function0 onBack;
    public final Function0 validate;
    public final k0.p_2 modifier;

    public ComposeLambda(FlowResult flowResult, OnboardingViewModel onboardingViewModel, Function0 function0, Function0 function02, k0.p_2 modifier, int kind) {
        this.kind = kind;
        this.scope = flowResult;
        this.state = onboardingViewModel;
        this.onBack = function0;
        this.validate = function02;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Y.o_2 composer = (Y.o_2) obj;
                // Flags masked with 11 equal to 2, plus F() returning true, end the call after
                // T(). For example, flags 6 give 2 and flags 7 give 3.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Y.p_2 composerImpl = (Y.p_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.T();
                        break;
                    }
                }
                if (this.scope.isCompact()) {
                    Y.p_2 composerImpl2 = (Y.p_2) composer;
                    composerImpl2.Z(1430892040);
                    Function0 onBack = this.onBack;
                    OnboardingScreenKt.OnboardingScreen(state, onBack, validate, modifier, composerImpl2, 8);
                    composerImpl2.t(false);
                    break;
                } else {
                    Y.p_2 composerImpl3 = (Y.p_2) composer;
                    composerImpl3.Z(1431219555);
                    long backgroundMain = ((OnBoardingColors) composerImpl3.m(BadgeTheme.LocalOnBoardingColors)).backgroundMain;
                    r0.n0_2 shape = r0.o0_2.a;
                    k0.p_2 backgroundModifier = androidx.compose.foundation.a_2.b(modifier, backgroundMain, shape);
                    Function0 validate = this.validate;
                    // Unlike the compact branch, onBack is not passed on here.
                    OnBoardingScreenKt.OnBoardingScreen(state, validate, backgroundModifier, composerImpl3, 8);
                    composerImpl3.t(false);
                    break;
                }
            default:
                Y.o_2 composer2 = (Y.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Y.p_2 composerImpl4 = (Y.p_2) composer2;
                    if (composerImpl4.F()) {
                        composerImpl4.T();
                        break;
                    }
                }
                FlowResult scope = this.scope;
                Function0 validate2 = this.validate;
                k0.p_2 modifier2 = this.modifier;
                // Each call of the wrapper builds a new kind-0 lambda from the same fields.
                NavHostKt.ThemedContent(g0.c_2.c(149998024, new ComposeLambda(scope, this.state, this.onBack, validate2, modifier2, 0), composer2), composer2, 6);
                break;
        }
        return Unit.INSTANCE;
    }
}
