/*
 * Turns an index into a selector result: invoke takes a Number, reads that element of items and
 * returns selector applied to it. An out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package app.ui.bodypart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedValueLambda extends Lambda implements Function1 {
    public final Function1 selector;
    public final Object[] items;

    public IndexedValueLambda(Function1 selector, Object[] items) {
        super(1);
        this.selector = selector;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        int intValue = ((Number) o).intValue();
        Object obj = this.items[intValue];
        return this.selector.invoke(obj);
    }
}
