package app.billing.purchase;

import app.analytics.unlock.UnlockAnalytics;
import app.coroutines.state.CoroutineState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that logs a screen load for productId with forceRefresh. It finishes without
 * suspending.
 */
public final class RestorePurchasesAction extends rj.i_2 implements Function2 {
    public final UnlockAnalytics repository;
    public final String productId;
    public final boolean forceRefresh;

    public RestorePurchasesAction(UnlockAnalytics repository, String productId, boolean forceRefresh, pj.a_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.productId = productId;
        this.forceRefresh = forceRefresh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((RestorePurchasesAction) p((Oj.E_2) scope, (pj.a_2) continuation)).s(Unit.INSTANCE);
    }

    /**
     * The scope value is ignored. A fresh instance copies repository, productId and forceRefresh
     * and takes the new continuation.
     */
    @Override
    public final pj.a_2 p(Object value, pj.a_2 continuation) {
        String productId = this.productId;
        boolean forceRefresh = this.forceRefresh;
        return new RestorePurchasesAction(repository, productId, forceRefresh, continuation);
    }

    @Override
    public final Object s(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        lj.t_2.b(result);
        Boolean forceRefreshValue = forceRefresh;
        UnlockAnalytics.logScreenLoad(repository, productId, forceRefreshValue, 4);
        return Unit.INSTANCE;
    }
}
