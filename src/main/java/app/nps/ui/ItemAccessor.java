/*
 * Takes a numeric index, reads that element from the held list and returns null in every case.
 */
package app.nps.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemAccessor extends Lambda implements Function1 {
    public final List items;

    public ItemAccessor(List list) {
        super(1);
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        // The looked-up value is thrown away, so an out-of-range index still throws here.
        this.items.get(index);
        return null;
    }
}
