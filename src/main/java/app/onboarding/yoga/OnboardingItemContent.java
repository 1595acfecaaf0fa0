package app.onboarding.yoga;

import Y.n_2;
import Y.p_2;
import Y.t0_2;

import functions.ItemComposeSlot;

import app.ui6.q_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import onboarding4.WorkoutType;

import app.onboarding.screen.OnBoardingActionHandler;

import app.onboarding.ui.GoalOptionKt;

import kotlin.jvm.internal.Lambda;

/**
 * Renders one workout type option per lazy-list index and marks the option equal to selected.
 */
public final class OnboardingItemContent extends Lambda implements ItemComposeSlot {
    public final List options;
    public final Function1 onSelect;
    public final WorkoutType selected;

    public OnboardingItemContent(List options, WorkoutType selected, Function1 onSelect) {
        super(4);
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object renderFour(Object scope, Object index, Object composer, Object changed) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scope;
        int position = ((Number) index).intValue();
        Y.o_2 composerValue = (Y.o_2) composer;
        int changedFlags = ((Number) changed).intValue();
        int dirty;
        // The item scope is compared only when the caller left its change bits unset.
        if ((changedFlags & 6) == 0) {
            dirty = (((p_2) composerValue).h(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        p_2 skippingComposer;
        // The body is skipped only when neither argument changed and the composer allows skipping.
        if ((((changedFlags & 48) == 0 ? dirty | (((p_2) composerValue).f(position) ? 32 : 16) : dirty) & 147) == 146
                && (skippingComposer = (p_2) composerValue).F()) {
            skippingComposer.T();
        } else {
            t0_2 marker = Y.r_2.a;
            // position must be a valid index into options.
            WorkoutType workoutType = (WorkoutType) this.options.get(position);
            p_2 composerImpl = (p_2) composerValue;
            composerImpl.Z(-1694233490);
            String title = q_2.e(composerImpl, workoutType.getTitleRes());
            String subtitle = q_2.e(composerImpl, workoutType.getSubtitleRes());
            w0.c_2 image = O0.c_2.a(workoutType.getImgRes(), composerImpl, 0);
            // Selection compares by identity, so a null selected marks no option.
            boolean isSelected = this.selected == workoutType;
            composerImpl.Z(-1855759160);
            Function1 function1 = this.onSelect;
            // The click handler is rebuilt only when onSelect or the workout type changes; other
            // recompositions reuse the remembered one.
            boolean keysChanged = composerImpl.h(function1) | composerImpl.h(workoutType);
            Object remembered = composerImpl.P();
            if (keysChanged || remembered == n_2.a) {
                remembered = new OnBoardingActionHandler(function1, 16, workoutType);
                composerImpl.j0(remembered);
            }
            composerImpl.t(false);
            GoalOptionKt.EmojiSelectableOption(0, 20, composerImpl, title, subtitle, null, (Function1) remembered, null, image, isSelected);
            composerImpl.t(false);
        }
        return Unit.INSTANCE;
    }
}
