/*
 * Fetches the element of $items at the given index and forwards it to $onSelect, returning that
 * result; an index outside the list fails in List.get.
 */
package app.onboarding4;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ListItemSelector extends Lambda implements Function1 {
    public final Function1 $onSelect;
    public final List $items;

    public ListItemSelector(Function1 onSelect, List list) {
        super(1);
        this.$onSelect = onSelect;
        this.$items = list;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        Object item = this.$items.get(index);
        return this.$onSelect.invoke(item);
    }
}
