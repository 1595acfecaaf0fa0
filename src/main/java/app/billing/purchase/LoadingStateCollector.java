package app.billing.purchase;

import app.ui6.ImageUtils;

import kotlin.Unit;

public final class LoadingStateCollector implements Rj.k_2 {

    public final PaymentScreenState stateHolder;

    public LoadingStateCollector(PaymentScreenState stateHolder) {

        this.stateHolder = stateHolder;
    }

    /**
     * The activity check runs before the write. The cast accepts null, which is stored as is, and
     * other types throw ClassCastException.
     */
    @Override
    public final Object a(Object loading, pj.a_2 continuation) {
        ImageUtils.ensureActive(continuation.f());

        Boolean isLoading = (Boolean) loading;

        stateHolder.isPurchaseInProgress.setValue(isLoading);

        return Unit.INSTANCE;
    }

}
