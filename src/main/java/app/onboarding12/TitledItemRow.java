/*
 * Composes one row of a lazy list of yoga styles. invoke reads the style at the given index and
 * looks up its title string and icon. It marks the row selected when the style is the same
 * constant as the captured selection, then renders an EmojiSelectableOption. The click handler is
 * remembered per callback and style. The captured list, selection and callback are fixed when this
 * lambda is built, so a new selection needs a new instance.
 */
package app.onboarding12;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Lambda;
import app.onboarding.screen.OnBoardingActionHandler;
import app.onboarding.ui.GoalOptionKt;
import kotlin.jvm.functions.Function4;
import onboarding4.YogaStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitledItemRow extends Lambda implements Function4 {

    public final List items;
    public final YogaStyle selected;
    public final Function1 onSelect;

    public TitledItemRow(List list, YogaStyle yogaStyle, Function1 function1) {
        super(4);
        this.items = list;
        this.selected = yogaStyle;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changedBits = ((Number) changedArg).intValue();
        // Collect change flags for the item scope and the index.
        int flags = changedBits;
        // When bits 2 and 4 are both clear, the caller gave no verdict for the scope, so it is
        // compared now: 4 marks it changed, 2 marks it unchanged.
        if ((changedBits & 6) == 0) {
            flags = changedBits | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
        }
        // The same is done for the index in bits 16 and 32. For example, incoming 0 with an
        // unchanged scope and index becomes 2 | 16 = 18.
        if ((changedBits & 48) == 0) {
            flags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. Skipping needs exactly 2, 16 and 128 set, so the
        // 18 from the checks above skips only if the caller also set 128. A changed scope or index
        // leaves bit 2 or 16 clear and forces a redraw.
        if ((flags & 147) == 146) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The index must lie within the list, and the element must be a YogaStyle or the cast
        // throws.
        YogaStyle yogaStyle = (YogaStyle) this.items.get(index);
        ComposerImpl groupComposer = (ComposerImpl) composer;
        groupComposer.startReplaceableGroup(646061528);
        String title = StringResources_androidKt.stringResource(yogaStyle.getTitleRes(), groupComposer, 0);
        // Identity comparison suits enum constants. A null selection marks no row as selected.
        boolean isSelected = this.selected == yogaStyle;
        Painter icon = PainterResources_androidKt.painterResource(yogaStyle.getIconRes(), groupComposer, 0);
        groupComposer.startReplaceableGroup(713582425);
        Function1 function1 = this.onSelect;
        // The non-short-circuit | makes both changed calls run every time, so each comparison
        // records its current value.
        boolean inputsChanged = groupComposer.changed(function1) | groupComposer.changed(yogaStyle);
        Object remembered = groupComposer.rememberedValue();
        // A new click handler is built only when the callback or the style differs from last time
        // or the slot is empty. Otherwise the remembered handler is reused.
        if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new OnBoardingActionHandler(function1, 11, yogaStyle);
            groupComposer.updateRememberedValue(remembered);
        }
        Function1 onClick = (Function1) remembered;
        groupComposer.endReplaceableGroup();
        GoalOptionKt.EmojiSelectableOption(title, isSelected, null, null, null, icon, onClick, groupComposer, 0, 28);
        // Closes the outer group opened before the title lookup, after the inner group was closed
        // above, keeping the start and end calls in reverse order.
        groupComposer.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
