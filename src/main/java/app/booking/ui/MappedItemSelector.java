/*
 * Function that maps an int position to the result of transform applied to the list item at that
 * position.
 */
package app.booking.ui;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MappedItemSelector extends Lambda implements Function1 {
    public final Function1 $transform;
    public final List $items;

    public MappedItemSelector(Function1 function1, List list) {
        super(1);
        this.$transform = function1;
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 2 applies transform to the third item, and an out-of-range index throws before
        // transform runs.
        return this.$transform.invoke(this.$items.get(((Number) obj).intValue()));
    }
}
