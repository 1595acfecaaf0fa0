/*
 * Adapts a per-item function into an index-based one over an array: given an index, it applies the
 * wrapped function to that array element.
 */
package ui.onboarding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IndexedMapper extends Lambda implements Function1 {
    public final Function1 mapper;
    public final Object[] items;

    public IndexedMapper(Function1 mapperFn,  Object[] items) {
        super(1);
        this.mapper = mapperFn;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        return this.mapper.invoke(this.items[i]);
    }
}
