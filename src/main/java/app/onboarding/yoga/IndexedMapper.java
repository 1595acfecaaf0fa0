/*
 * Turns an index into a mapped item. The Number argument is read as an int, used to fetch from
 * items, and that element is passed to mapper.
 */
package app.onboarding.yoga;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IndexedMapper extends Lambda implements Function1 {
    public final Function1 mapper;
    public final List items;

    public IndexedMapper(Function1 mapper, List items) {
        super(1);
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        int position = ((Number) index).intValue();
        // Throws IndexOutOfBoundsException when position is outside 0 to items.size() - 1.
        Object item = this.items.get(position);
        return this.mapper.invoke(item);
    }
}
