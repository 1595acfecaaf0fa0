package app.navigation3;

import Y.A1_2;
import Y.n_2;
import Y.o_2;
import Y.p_2;
import Y.t0_2;

import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.listitem.OnBoardingBackHandlerState;

import onboarding4.FitnessGoal;
import onboarding4.OnBoardingUser;

import app.onboarding.screen.OnBoardingActionHandler;

import app.onboarding.ui.GoalOptionKt;

/**
 * Draws one GoalOption row for the FitnessGoal at the given index in items. The row is marked
 * selected when that goal is the user's motivation.
 */
public final class NavItemContent extends zj.r_2 implements yj.d_2 {
    public final List items;
    public final OnBoardingBackHandlerState navigator;
    public final A1_2 selectedState;

    public NavItemContent(List list, OnBoardingBackHandlerState navigator, A1_2 fitnessGoalState) {
        super(4);
        items = list;
        this.navigator = navigator;
        selectedState = fitnessGoalState;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        o_2 composer = (o_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // The 6 and 48 checks only fill bits the caller left unset, so bits passed in take
        // precedence over h and f.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((p_2) composer).h(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((p_2) composer).f(intValue) ? 32 : 16;
        }
        if ((intValue2 & 147) == 146) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.F()) {
                composerImpl.T();
                return Unit.INSTANCE;
            }
        }
        t0_2 localKey = Y.r_2.a;
        // The index comes from the second argument and must lie within items.
        FitnessGoal fitnessGoal = (FitnessGoal) items.get(intValue);
        p_2 composerImpl2 = (p_2) composer;
        composerImpl2.Z(-110768000);
        String title = i6.q_2.e(composerImpl2, fitnessGoal.getTitleRes());
        w0.c_2 icon = O0.c_2.a(fitnessGoal.getIconRes(), composerImpl2, 0);
        // Compared with ==, so a row is selected only when motivation is this exact goal object.
        boolean selected = ((OnBoardingUser) selectedState.getValue()).motivation == fitnessGoal;
        composerImpl2.Z(412076752);
        // The handler is rebuilt only when navigator or fitnessGoal changed, or when the
        // remembered value is n_2.a. Otherwise the remembered one is reused.
        boolean changed = composerImpl2.h(navigator) | composerImpl2.h(fitnessGoal);
        Object rememberedValue = composerImpl2.P();
        if (changed || rememberedValue == n_2.a) {
            rememberedValue = new OnBoardingActionHandler(navigator, 3, fitnessGoal);
            composerImpl2.j0(rememberedValue);
        }
        // The two t(false) calls pair with the two Z calls above, in reverse order. Keep them
        // matched if steps are added.
        composerImpl2.t(false);
        GoalOptionKt.GoalOption(0, 28, composerImpl2, title, null, null, (Function1) rememberedValue, null, icon, selected);
        composerImpl2.t(false);
        return Unit.INSTANCE;
    }

}
