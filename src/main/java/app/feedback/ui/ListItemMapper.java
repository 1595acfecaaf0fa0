/*
 * Adapts a per-item function into an index-based one: given an index, it fetches that list element
 * and returns the wrapped function's result for it.
 */
package app.feedback.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ListItemMapper extends Lambda implements Function1 {
    public final Function1 mapper;
    public final List items;

    public ListItemMapper(Function1 mapperFn, List items) {
        super(1);
        this.mapper = mapperFn;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        return this.mapper.invoke(this.items.get(i));
    }
}
