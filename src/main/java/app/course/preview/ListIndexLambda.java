/*
 * Takes a Number index, reads that element of the captured list and returns null whatever the
 * element is.
 */
package app.course.preview;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ListIndexLambda extends Lambda implements Function1 {
    public final List items;

    public ListIndexLambda(List list) {
        super(1);
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        items.get(((Number) obj).intValue());
        return null;
    }
}
