/*
 * Reads items at the given index and always returns null; an index outside the list throws
 * IndexOutOfBoundsException from List.get.
 */
package app.guides4;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IndexedListGetter extends Lambda implements Function1 {
    public final List items;

    public IndexedListGetter(List list) {
        super(1);
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.items.get(intValue);
        return null;
    }
}
