/*
 * One-argument function that maps a list index to a result. invoke reads items at the given Number
 * index and passes that element to selector. An index outside items throws
 * ArrayIndexOutOfBoundsException.
 */
package app.ui.bodypart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedSelectorLambda extends Lambda implements Function1 {
    public final Function1 selector;
    public final Object[] items;

    public IndexedSelectorLambda(Function1 selector, Object[] items) {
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
