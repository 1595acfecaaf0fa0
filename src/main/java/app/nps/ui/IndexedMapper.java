/*
 * Turns an index-based callback into an item-based one: a numeric index is used to look up an
 * element of the list, and the wrapped mapper's result for that element is returned.
 */
package app.nps.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedMapper extends Lambda implements Function1 {

    public final Function1 mapper;
    public final List items;

    public IndexedMapper(Function1 function1, List list) {
        super(1);
        this.mapper = function1;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        // An index outside the list's bounds makes get throw before the mapper runs.
        Object item = this.items.get(index);
        Object invoke = this.mapper.invoke(item);
        return invoke;
    }
}
