/*
 * Suspend lambda that rethrows a failed resume value, then calls logScreenLoad on the
 * UnlockAnalytics repository with productId and the forceRefresh flag. It returns Unit in one step
 * and never suspends.
 */
package app.billing.purchase;

import app.analytics.unlock.UnlockAnalytics;
import app.coroutines.state.CoroutineState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestorePurchasesAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final UnlockAnalytics repository;
    public final String productId;
    /**
     * Boxed to Boolean when it is passed to logScreenLoad.
     */
    public final boolean forceRefresh;

    public RestorePurchasesAction(UnlockAnalytics repository, String productId, boolean forceRefresh, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.productId = productId;
        this.forceRefresh = forceRefresh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Makes a fresh copy bound to the continuation through create, then runs it once with
        // Unit. A scope that is not a CoroutineScope throws on the cast.
        return ((RestorePurchasesAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        String productId = this.productId;
        boolean forceRefresh = this.forceRefresh;
        // The repository, productId and forceRefresh are carried into the copy; the incoming value
        // is ignored.
        return new RestorePurchasesAction(repository, productId, forceRefresh, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failure Result is rethrown here, so nothing is logged on failure.
        kotlin.ResultKt.throwOnFailure(result);
        Boolean forceRefreshValue = forceRefresh;
        repository.logScreenLoad(productId, forceRefreshValue);
        return Unit.INSTANCE;
    }
}
