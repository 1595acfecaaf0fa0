/*
 * Forwards each GuidesOffer to owner.guidesStateFlow.m after checking for cancellation. The cast
 * throws ClassCastException for any non-null value of another type.
 */
package app.onboarding3;

import app.offer.GuidesOffer;

import kotlin.Unit;

public final class PurchaseEventCollector implements Rj.k_2 {
    public final GuidesViewModel owner;

    public PurchaseEventCollector(GuidesViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object value, kotlin.coroutines.Continuation completion) {
        kotlinx.coroutines.JobKt.ensureActive(completion.f());
        GuidesOffer it = (GuidesOffer) value;
        owner.guidesStateFlow.m(it);
        return Unit.a;
    }
}
