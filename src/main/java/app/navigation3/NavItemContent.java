package app.navigation3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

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
 * Draws one option row (EmojiSelectableOption) for the FitnessGoal at the given index in items.
 * The row is marked selected when that goal is the user's motivation.
 */
public final class NavItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final OnBoardingBackHandlerState navigator;
    public final State selectedState;

    public NavItemContent(List list, OnBoardingBackHandlerState navigator, State fitnessGoalState) {
        super(4);
        items = list;
        this.navigator = navigator;
        selectedState = fitnessGoalState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // The 6 and 48 checks only fill bits the caller left unset, so bits passed in take
        // precedence over the composer's answers.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        if ((intValue2 & 147) == 146) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The index comes from the second argument and must lie within items.
        FitnessGoal fitnessGoal = (FitnessGoal) items.get(intValue);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(-110768000);
        String title = StringResources_androidKt.stringResource(fitnessGoal.getTitleRes(), composerImpl2, 0);
        Painter icon = PainterResources_androidKt.painterResource(fitnessGoal.getIconRes(), composerImpl2, 0);
        // Compared with ==, so a row is selected only when motivation is this exact goal object.
        boolean selected = ((OnBoardingUser) selectedState.getValue()).getMotivation() == fitnessGoal;
        composerImpl2.startReplaceGroup(412076752);
        // The handler is rebuilt only when navigator or fitnessGoal changed, or when the
        // remembered slot is empty. Otherwise the remembered one is reused.
        boolean changed = composerImpl2.changed(navigator) | composerImpl2.changed(fitnessGoal);
        Object rememberedValue = composerImpl2.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new OnBoardingActionHandler(navigator, 3, fitnessGoal);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        // The two endReplaceGroup calls pair with the two startReplaceGroup calls above, in reverse
        // order. Keep them matched if steps are added.
        composerImpl2.endReplaceGroup();
        GoalOptionKt.EmojiSelectableOption(title, selected, null, null, null, icon, (Function1) rememberedValue, composerImpl2, 0, 28);
        composerImpl2.endReplaceGroup();
        return Unit.INSTANCE;
    }

}
