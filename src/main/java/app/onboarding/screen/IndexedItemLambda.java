/*
 * Maps an integer index to the result of itemContent applied to the item at that index; for
 * example, index 2 passes items[2].
 */
package app.onboarding.screen;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IndexedItemLambda
extends Lambda
implements Function1 {
    public final Function1 itemContent;
    public final Object[] items;

    public IndexedItemLambda(Function1 function1, Object[] objectArray) {
        super(1);
        this.itemContent = function1;
        this.items = objectArray;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a Number whose int value lies in 0 to items.length - 1, or the
        // array access throws.
        int n = ((Number)object).intValue();
        object = this.items[n];
        return this.itemContent.invoke(object);
    }
}
