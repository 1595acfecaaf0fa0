/*
 * Computes one of three values from a WheelPickerState, chosen by kind. Kind 0 gives the
 * scrollable offset range, or null with no items. Kind 1 gives the selected item, or null when the
 * index is outside the list. Any other kind gives the index nearest the current offset.
 */
package app.slider;

import android.util.Range;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class ViewportCalculator extends Lambda implements Function0 {
    public final int kind;
    public final WheelPickerState owner;

    public ViewportCalculator(WheelPickerState state, int kind) {
        super(0);
        this.kind = kind;
        this.owner = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Scrollable offset range, from the first item to the last one.
                WheelPickerState thisRef = this.owner;
                Range range;
                if (!thisRef.items.isEmpty()) {
                    float upper = (float) thisRef.items.size();
                    float lastOffset = thisRef.itemSpacingPx;
                    // With n items spaced s apart the range runs from 0 to (n-1)*s: 5 items at 40
                    // px give 0 to 160.
                    range = Range.create(0.0f, upper * lastOffset - lastOffset);
                } else {
                    range = null;
                }

                return range;
            }

            case 1: {
                WheelPickerState thisRef = this.owner;
                List items = thisRef.items;
                // getOrNull returns null for a negative or too-large index instead of throwing.
                return CollectionsKt.getOrNull(items, thisRef.getSelectedIndex()
                        );
            }

            default: {
                // Index of the item nearest to the current offset, or -1 when there are no items.
                WheelPickerState thisRef = this.owner;
                // Adding half a spacing before flooring rounds to the nearest item: offset 50 with
                // spacing 40 gives floor(70/40) = 1.
                return thisRef.items.isEmpty() ? -1 : (int) (float) Math.floor((thisRef.getOffsetPx() + thisRef.itemSpacingPx / 2) / thisRef.itemSpacingPx);
            }
        }
    }
}
