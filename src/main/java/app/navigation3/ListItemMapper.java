/*
 * A one-argument function that takes an index, looks up that element of items and returns
 * transform applied to it. An index outside the list makes List.get throw.
 */
package app.navigation3;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    public final Function1 transform;
    public final List items;

    public ListItemMapper(Function1 function1, List list) {
        super(1);
        transform = function1;
        items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        return transform.invoke(items.get(((Number) obj).intValue()));
    }

}
