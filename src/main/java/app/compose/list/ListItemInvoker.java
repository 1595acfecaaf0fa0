/*
 * Turns a per-item callback into a per-index function: given an index, it fetches that element
 * from items and returns whatever callback gives back for it.
 */
package app.compose.list;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ListItemInvoker extends Lambda implements Function1 {
    public final Function1 callback;
    public final List items;

    public ListItemInvoker(Function1 function1, List list) {
        super(1);
        this.callback = function1;
        this.items = list;
    }

    /**
     * An out-of-range index throws from List.get before callback runs.
     */
    public final Object invoke(int i) {
        return this.callback.invoke(this.items.get(i));
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
