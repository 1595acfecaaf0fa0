/*
 * Collects lists of items and hands each list to the host's billing view model for loading. The
 * coroutine context is checked before the list is examined.
 */
package app.guides6;

import app.coroutines.FlowCollector;
import kotlin.coroutines.Continuation;
import app.ui6.ImageUtils;

import java.util.List;

import kotlin.Unit;

public final class ListCollector implements FlowCollector {

    public final Object emit(Object value, Continuation continuation) {
        final List input = (List) value;
        ImageUtils.ensureActive(continuation.getContext());

        // Guards
        if (input.isEmpty()) return Unit.a;

        // Only a non-empty list gets here, so an empty emission never triggers a product load.
        owner.billingViewModel.loadProducts(input);
        return Unit.a;
    }

    public final GuidesHost owner;

    public ListCollector(GuidesHost receiver) {
        super();
        this.owner = receiver;
    }
}
