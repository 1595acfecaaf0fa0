/*
 * Draws one row of a lazy list of SeriesCard values. It takes the card at itemIndex from items and
 * passes it, with the composer and 0, to itemContent inside a replace group. The row is skipped
 * when neither the scope nor the index has changed.
 */
package categories;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.lazy.LazyItemScope;
import java.util.List;
import kotlin.Unit;
import app.ui.status2.SeriesCard;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class LazyCardList extends Lambda implements Function4 {
    public final List items;
    public final Function3 itemContent;

    public LazyCardList(List items, Function3 itemContent) {
        super(4);
        this.items = items;
        this.itemContent = itemContent;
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
        // Masking with 147 keeps bits 1, 2, 16 and 128. For example, incoming flags of 128 with
        // the scope and index both unchanged give 128|2|16 = 146, which allows the skip.
        int maskedFlags = modifiedFlags & 147;
        ComposerImpl composer3;
        // Skips the item when its inputs are unchanged and the composer allows skipping.
        if (maskedFlags == 146 && (composer3 = (ComposerImpl) composer).getSkipping()) {
            composer3.skipToGroupEnd();
        } else {
            // items must hold a SeriesCard at itemIndex, otherwise a ClassCastException is thrown.
            // An index out of range fails in List.get.
            SeriesCard card = (SeriesCard) items.get(itemIndex);
            ComposerImpl composer2 = (ComposerImpl) composer;
            composer2.startReplaceGroup(-1669647615);
            Integer zero = 0;
            itemContent.invoke(card, composer2, zero);
            // Closes the group opened by startReplaceGroup above; the two calls must stay paired.
            composer2.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
