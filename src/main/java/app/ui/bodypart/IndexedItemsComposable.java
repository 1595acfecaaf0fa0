/*
 * Renders one row of a lazy list of ExperienceDuration values as a single-choice text option.
 * invoke takes the item scope, row index, Composer and changed mask, and skips the row when the
 * scope and index are unchanged. Otherwise it draws the entry at that index, selected when it is
 * the same constant as selected. The row gets a cached callback that passes the entry to onSelect.
 */
package app.ui.bodypart;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function4;
import app.onboarding.ui.GoalOptionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import onboarding4.ExperienceDuration;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.onboarding.screen.OnBoardingActionHandler;

public final class IndexedItemsComposable extends Lambda implements Function4 {
    public final Object[] items;
    /**
     * Compared by identity with each row's entry; null leaves every row unselected.
     */
    public final ExperienceDuration selected;
    public final Function1 onSelect;

    public IndexedItemsComposable(Object[] items, ExperienceDuration experienceDuration, Function1 onSelect) {
        super(4);
        this.items = items;
        this.selected = experienceDuration;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object obj, Object obj2, Object obj3) {
        LazyItemScope scope = (LazyItemScope) lazyItemScope;
        int intValue = ((Number) obj).intValue();
        Composer composer2 = (Composer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        int i7;
        // If the caller gave no state for the scope in bits 1 and 2, the composer is asked and
        // fills in 4 (changed) or 2 (unchanged). Bits 4 and 5 are filled for the index with 32 or
        // 16.
        if ((intValue2 & 6) == 0) {
            i7 = (((ComposerImpl) composer2).changed(scope) ? 4 : 2) | intValue2;
        } else {
            i7 = intValue2;
        }
        // Example: an incoming mask of 128 with both arguments unchanged gives 146, which passes
        // the masked test. A changed index gives 130, and the row is drawn.
        ComposerImpl skippingComposer;
        // Skip the item when nothing it reads has changed
        if ((((intValue2 & 0x30) == 0 ? i7 | (((ComposerImpl) composer2).changed(intValue) ? 32 : 16) : i7) & 0x93) == 146
                && (skippingComposer = (ComposerImpl) composer2).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // Row indexes past the end of items throw ArrayIndexOutOfBoundsException, and every
            // element must be an ExperienceDuration.
            ExperienceDuration experienceDuration = (ExperienceDuration) this.items[intValue];
            ComposerImpl composer1 = (ComposerImpl) composer2;
            composer1.startReplaceGroup(1361194872);
            String str = StringResources_androidKt.stringResource(experienceDuration.getTitleRes(), composer1, 0);
            boolean isSelected = experienceDuration == this.selected;
            composer1.startReplaceGroup(-925916066);
            Function1 onSelect = this.onSelect;
            // The bitwise OR makes both changed checks run, so the composer records both values
            // each time.
            boolean changed = composer1.changed(onSelect) | composer1.changed(experienceDuration);
            Object remembered = composer1.rememberedValue();
            // A new handler is built when onSelect or the entry changes; otherwise the remembered
            // one is reused.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new OnBoardingActionHandler(onSelect, 5, experienceDuration);
                composer1.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composer1.endReplaceGroup();
            GoalOptionKt.TextOptionItem(str, isSelected, null, null, null, function1, composer1, 0, 28);
            composer1.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
