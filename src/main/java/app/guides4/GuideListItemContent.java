package app.guides4;

import androidx.compose.foundation.lazy.LazyItemScope;
import collections.ListFactory;
import components.Divider;
import app.dialog.YogaColors;
import functions.ItemComposeSlot;
import app.guide.ComponentsKt;
import app.guide.GuideItem;
import java.util.List;
import jvminternal.LambdaBase;
import jvminternal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import layout.AlignmentValue;
import layout.Alignments;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import runtime.CompositionLocals;
import runtime.IntStateHolder;
import textutil.TextUtil;
import theme.ExtendedThemeLocals;

/**
 * Renders one row of a lazy guide list. For the item at the given index, it draws the guide with
 * the click handler and list state, then a themed divider unless that index is the last one in the
 * guides list. Change bits in the fourth argument let the row skip work when neither the scope nor
 * the index has changed.
 */
public final class GuideListItemContent extends LambdaBase implements ItemComposeSlot {
    public final Function1 onItemClick;
    /**
     * Used only to find the last index for the divider; the rows themselves come from items.
     */
    public final List guides;
    public final IntStateHolder listState;
    public final List items;

    public GuideListItemContent(List list, Function1 function1, IntStateHolder intStateHolder, List list2) {
        super(4);
        this.items = list;
        this.onItemClick = function1;
        this.listState = intStateHolder;
        this.guides = list2;
    }

    @Override // functions.ItemComposeSlot
    public final Object renderFour(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When bits 6 are clear, the caller gave no change info for the scope, so it is checked
        // here: 4 if the scope changed, 2 if not.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2;
        }
        int i = intValue2;
        // The index is handled the same way in bits 48: 32 if it changed, 16 if it is the same.
        if ((intValue2 & 48) == 0) {
            i |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        // The mask 147 keeps bits 1, 2, 16 and 128. The result equals 146 only when the scope and
        // index are both marked unchanged, bit 128 is set and bit 1 is clear. For example, an
        // incoming 128 with an unchanged scope and index gives 128|2|16 = 146, so the row may
        // skip.
        if ((i & 147) == 146) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocalKey compositionLocalKey = CompositionLocals.instance;
        // List.get throws IndexOutOfBoundsException if the index falls outside items.
        GuideItem guideItem = (GuideItem) this.items.get(intValue);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceableGroup(-1154454652);
        ComponentsKt.drawListItem(guideItem, this.onItemClick, this.listState, null, 0.0f, 0.0f, null, composer, 384);
        composerImpl2.startReplaceableGroup(-314329619);
        // Divider between items, left out after the last one
        if (intValue != ListFactory.lastIndex(this.guides)) {
            // The colors must be a YogaColors from ExtendedThemeLocals.localColors; a missing or
            // other-typed value ends in IllegalStateException.
            Object current = composerImpl2.consume(ExtendedThemeLocals.localColors);
            YogaColors yogaColors = (YogaColors) (!(current instanceof YogaColors) ? null : current);
            if (yogaColors == null) {
                throw new IllegalStateException(TextUtil.concat("No instance of ", Reflection.getOrCreateKotlinClass(YogaColors.class).getSimpleName(),
                        " provided. Check your ExtendedMaterialTheme declaration"));
            }
            AlignmentValue alignmentValue = Alignments.preset;
            Divider.draw(null, yogaColors.strokeColor, 0.0f, 16, composer, 3072, 5);
        }
        // These two ends close the groups opened above, inner one first; dropping either would
        // leave the composer's groups unbalanced.
        composerImpl2.end(false);
        composerImpl2.end(false);
        return Unit.INSTANCE;
    }
}
