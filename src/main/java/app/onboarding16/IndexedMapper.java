/*
 * Function that turns an index into items[index] and applies mapper to that element; the argument
 * must be a Number, and an index outside the array throws ArrayIndexOutOfBoundsException.
 */
package app.onboarding16;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IndexedMapper extends Lambda implements Function1 {
    public final Function1 mapper;
    public final Object[] items;

    public IndexedMapper(Function1 argMapper, Object[] objArr) {
        super(1);
        this.mapper = argMapper;
        this.items = objArr;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        Object itemData = items[intValue];
        return mapper.invoke(itemData);
    }
}
