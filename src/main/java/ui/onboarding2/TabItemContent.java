/*
 * Draws one SleepDuration option in a lazy list. The option's title comes from its string
 * resource, and it is marked selected when the current OnBoardingUser's sleep is that same item. A
 * click handler built as OnBoardingActionHandler(callbacks, 7, item) is remembered through the
 * composer and passed with the title to GoalOptionKt.TextOptionItem. The whole row sits inside an
 * outer replace group, and the remembering of the handler sits in an inner one.
 */
package ui.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import app.onboarding.screen.OnBoardingActionHandler;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import onboarding4.OnBoardingUser;
import onboarding4.SleepDuration;
import app.onboarding.ui.GoalOptionKt;
import app.listitem.OnBoardingBackHandlerState;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class TabItemContent extends Lambda implements Function4 {
    public final OnBoardingBackHandlerState callbacks;
    public final Object[] items;
    public final State selectedState;

    public TabItemContent(Object[] items, OnBoardingBackHandlerState callbacks, State selectedState) {
        super(4);
        this.items = items;
        this.callbacks = callbacks;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope scope = (LazyItemScope) p1;
        int itemIndex = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int flags = ((Number) p4).intValue();
        int modifiedFlags = flags;
        // Each check runs only if the caller left that field's two bits at zero. changed() then
        // sets 4 or 2 for the scope and 32 or 16 for the index.
        if ((modifiedFlags & 6) == 0) {
            int newFlags = ((ComposerImpl) composer).changed(scope) ? 4 : 2;
            modifiedFlags |= newFlags;
        }
        if ((modifiedFlags & 48) == 0) {
            int newFlags = ((ComposerImpl) composer).changed(itemIndex) ? 32 : 16;
            modifiedFlags |= newFlags;
        }
        // Masking with 147 keeps bits 1, 2, 16 and 128. For example, flags of 128 with both inputs
        // unchanged give 128|2|16 = 146.
        int maskedFlags = modifiedFlags & 147;
        ComposerImpl composer3;
        // Skips the item when its inputs are unchanged and the composer allows skipping.
        if (maskedFlags == 146 && (composer3 = (ComposerImpl) composer).getSkipping()) {
            composer3.skipToGroupEnd();
        } else {
            // items must hold a SleepDuration at itemIndex, otherwise a ClassCastException or
            // ArrayIndexOutOfBoundsException is thrown.
            SleepDuration item = (SleepDuration) items[itemIndex];
            ComposerImpl composer2 = (ComposerImpl) composer;
            composer2.startReplaceGroup(-1044800312);
            String textContent = StringResources_androidKt.stringResource(item.getTitleRes(), composer2, 0);

            Object selectedSleep = ((OnBoardingUser) selectedState.getValue()).getSleep();
            // The comparison uses ==, so the item counts as selected only when it is the very same
            // object. A null sleep is never selected.
            boolean isSelected = selectedSleep == item;

            composer2.startReplaceGroup(-1142076088);
            OnBoardingBackHandlerState onBoardingViewModel = callbacks;
            Object capturedCallback = onBoardingViewModel;
            Object capturedItem = item;
            // | rather than || so both changed calls always run.
            boolean changed = composer2.changed(capturedCallback) | composer2.changed(capturedItem);
            Object nextValue = composer2.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();

            // The handler is rebuilt when callbacks or item changed, or when nothing has been
            // remembered yet. Otherwise the stored handler is reused unchanged.
            if (changed || nextValue == emptyValue) {
                Function1 clickCallback = new OnBoardingActionHandler(onBoardingViewModel, 7, item);
                composer2.updateRememberedValue(clickCallback);
                nextValue = clickCallback;
            }
            Function1 callback = (Function1) nextValue;
            // Each endReplaceGroup closes a group opened by a startReplaceGroup above, innermost
            // first, so they must stay paired.
            composer2.endReplaceGroup();
            // TextOptionItem runs after the inner group has closed but while the outer group is
            // still open.
            GoalOptionKt.TextOptionItem(textContent, isSelected, null, null, null, callback, composer2, 0, 28);
            composer2.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
