/*
 * Turns an index into a mapped list element. invoke unboxes the Number argument to an int, fetches
 * that element from the captured list and passes it to the captured one-argument function.
 */
package app.onboarding12;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper extends Lambda implements Function1 {

    public final Function1 mapper;
    public final List items;

    public IndexedItemMapper(Function1 function1, List list) {
        super(1);
        this.mapper = function1;
        this.items = list;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        // An index outside the list makes List.get throw IndexOutOfBoundsException before the
        // mapper runs.
        Object item = this.items.get(index);
        return this.mapper.invoke(item);
    }
}
