/*
 * Maps an index to items[index] and applies mapper to it; an index outside the array throws
 * ArrayIndexOutOfBoundsException.
 */
package ui.onboarding2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedItemFunction extends Lambda implements Function1 {
    public final Function1 mapper;
    public final Object[] items;

    public IndexedItemFunction(Function1 mapper, Object[] items) {
        super(1);
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        Object item = items[index];
        return mapper.invoke(item);
    }
}
