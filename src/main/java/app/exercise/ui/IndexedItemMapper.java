/*
 * Adapts a function over list items into a function over indexes: invoke turns the Number argument
 * into an int, reads that element from the captured list and passes it to the captured item
 * function. An index outside the list makes List.get throw.
 */
package app.exercise.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    public final Function1 $itemContent;
    public final List $items;

    public IndexedItemMapper(Function1 function1, List list) {
        super(1);
        this.$itemContent = function1;
        this.$items = list;
    }

    @Override
    public final Object invoke(Object p0) {
        int index = ((Number) p0).intValue();
        Object item = this.$items.get(index);
        return this.$itemContent.invoke(item);
    }
}
