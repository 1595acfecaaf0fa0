/*
 * Maps an index to a value by fetching items.get(index) and applying mapper to it. Both the list
 * and the mapper are fixed at construction and are read on every call.
 */
package categories;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListItemFunction extends Lambda implements Function1 {
    public final List items;
    public final Function1 mapper;

    public ListItemFunction(Function1 mapper, List items) {
        super(1);
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        Object result = items.get(index);
        return mapper.invoke(result);
    }
}
