/*
 * Renders one row of a lazy list of workout choices. The row index picks a WorkoutType from
 * options, and its title, subtitle and image resources are loaded. The row is drawn as an
 * EmojiSelectableOption, marked selected when the type equals selected. Taps go through an
 * OnBoardingActionHandler built from onSelect and the type, which is kept across recompositions
 * until either of them changes.
 */
package app.onboarding.yoga;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import onboarding4.WorkoutType;

import app.onboarding.screen.OnBoardingActionHandler;

import app.onboarding.ui.GoalOptionKt;

import kotlin.jvm.internal.Lambda;

public final class OnboardingItemContent extends Lambda implements Function4 {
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
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
        int position = ((Number) index).intValue();
        Composer composerValue = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        int dirty;
        // When the scope bits (mask 6) are clear, the caller did not say whether the scope
        // changed. The composer is then asked, and 4 (changed) or 2 (same) is added.
        if ((changedFlags & 6) == 0) {
            dirty = (((ComposerImpl) composerValue).changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        ComposerImpl skippingComposer;
        // The index is tested the same way, adding 32 or 16. Skipping needs the masked flags to
        // equal exactly 146. For example, changedFlags of 128 with both unchanged gives 128 | 2 |
        // 16 = 146, so a skipping composer skips the row.
        if ((((changedFlags & 48) == 0 ? dirty | (((ComposerImpl) composerValue).changed(position) ? 32 : 16) : dirty) & 147) == 146
                && (skippingComposer = (ComposerImpl) composerValue).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            WorkoutType workoutType = (WorkoutType) this.options.get(position);
            ComposerImpl composerImpl = (ComposerImpl) composerValue;
            composerImpl.startReplaceGroup(-1694233490);
            String title = StringResources_androidKt.stringResource(workoutType.getTitleRes(), composerImpl, 0);
            String subtitle = StringResources_androidKt.stringResource(workoutType.getSubtitleRes(), composerImpl, 0);
            Painter image = PainterResources_androidKt.painterResource(workoutType.getImgRes(), composerImpl, 0);
            // Compared by reference; a null selected marks no row as chosen.
            boolean isSelected = this.selected == workoutType;
            composerImpl.startReplaceGroup(-1855759160);
            Function1 function1 = this.onSelect;
            // The non-short-circuit | makes both changed calls run on every pass, so each key is
            // checked each time.
            boolean keysChanged = composerImpl.changed(function1) | composerImpl.changed(workoutType);
            Object remembered = composerImpl.rememberedValue();
            // A new handler is built on first composition (empty slot) or when onSelect or the
            // workout type changed, and then stored for later passes.
            if (keysChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new OnBoardingActionHandler(function1, 16, workoutType);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endReplaceGroup();
            // The defaults mask 20 = 4 + 16 marks the third and fifth parameters, the two passed
            // as null, as defaulted.
            GoalOptionKt.EmojiSelectableOption(title, isSelected, null, subtitle, null, image, (Function1) remembered, composerImpl, 0, 20);
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
