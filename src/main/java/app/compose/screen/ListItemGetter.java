/*
 * Reads the element at the given Int index from the captured list and always returns null; an
 * index outside the list makes List.get throw.
 */
package app.compose.screen;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter extends kotlin.jvm.internal.Lambda implements Function1 {
    public final List items;

    public ListItemGetter(List list) {
        super(1);
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        items.get(intValue);
        return null;
    }
}
