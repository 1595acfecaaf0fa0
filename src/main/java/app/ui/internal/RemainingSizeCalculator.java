/*
 * Works out how much space remains: totalSize minus spacing minus itemSize, minus the summed sizes
 * of the visible items other than the list's first and last, floored at 0. The list's current
 * layout info is read on every call, so the result changes as items scroll into or out of view.
 */
package app.ui.internal;

import java.util.Iterator;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class RemainingSizeCalculator extends Lambda implements Function0 {
    public final float totalSize;
    public final float spacing;
    public final float itemSize;
    public final LazyListState itemsState;

    public RemainingSizeCalculator(float totalSize, float spacing, float itemSize, LazyListState itemsState) {
        super(0);
        this.totalSize = totalSize;
        this.spacing = spacing;
        this.itemSize = itemSize;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke() {
        float f = this.totalSize - this.spacing;
        float f2 = this.itemSize;
        float f3 = (f - f2) - 0;
        // Only items visible in the current layout are summed; items scrolled out of view add
        // nothing.
        Iterator it = this.itemsState.getLayoutInfo().getVisibleItemsInfo().iterator();
        int totalHeight = 0;
        while (it.hasNext()) {
            Object element = it.next();
            LazyListItemInfo next = (LazyListItemInfo) element;
            // the first and the last item are not counted
            if (next.getIndex() != this.itemsState.getLayoutInfo().getTotalItemsCount() - 1 && next.getIndex() != 0) {
                totalHeight += ((LazyListItemInfo) element).getSize();
            }
        }
        // Example: total 1000, spacing 50, itemSize 100 and two counted items of 200 each give 850
        // - 400 = 450. Counted items summing to more than 850 give 0.
        return RangesKt.coerceAtLeast(f3 - totalHeight, 0.0f);
    }
}
