/*
 * Collects guides one at a time and asks the host's billing view model to refresh the product
 * named by each guide's productId. Any value that is not a Guide fails the cast with
 * ClassCastException.
 */
package app.guides6;

import app.coroutines.FlowCollector;
import kotlin.coroutines.Continuation;
import app.guide.Guide;
import app.ui6.ImageUtils;

import kotlin.Unit;

public final class ItemCollector implements FlowCollector {

    public final Object emit(Object value, Continuation continuation) {
        final Guide guide = (Guide) value;
        ImageUtils.ensureActive(continuation.getContext());

        owner.billingViewModel.refreshProduct(guide.productId);
        return Unit.a;
    }

    public final GuidesHost owner;

    public ItemCollector(GuidesHost receiver) {
        super();
        this.owner = receiver;
    }
}
