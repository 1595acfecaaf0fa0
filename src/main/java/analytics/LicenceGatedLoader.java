/*
 * Runs one coroutine step that either delivers pending analytics events to a callback at once or
 * registers the callback for later. Delivery happens only when the licence flag in the manager's
 * preferences is set and the manager's pendingProviders collection is not empty. In that case the
 * events returned by filterProviders go to the callback, one call per event in list order.
 * Otherwise an ActionRule holding the callback and the requested providers is appended to the
 * manager's listeners, and the manager is left to deliver later.
 */
package analytics;

import events.AnalyticsEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.lists.ListUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.lambda.LambdaBase;

public final class LicenceGatedLoader extends SuspendLambda implements Function1 {
    public final AnalyticsManager repository;
    public final Set requestedSet;
    public final LambdaBase callback;

    public LicenceGatedLoader(AnalyticsManager repo,
                              Set requestedProviders,
                              Function1 callback,
                              Continuation continuation) {
        super(1, continuation);
        this.repository = repo;
        this.requestedSet = requestedProviders;
        this.callback = (LambdaBase) callback;
    }

    @Override
    public final Object invoke(Object object0) {
        Continuation continuation = (Continuation) object0;
        // Each invocation builds a fresh instance bound to the given continuation and runs it with
        // Unit, so the repository, set and callback are shared but no coroutine state is.
        return new LicenceGatedLoader(repository,
                requestedSet,
                (Function1) callback,
                continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object0);

        AnalyticsManager repo = repository;
        // A missing preference counts as not accepted, because the default passed is false.
        boolean licenceAccepted = repo.preferenceStore.preferences.getBoolean("pref_licence_accepted", false);
        if (licenceAccepted && !((Collection) repo.pendingProviders).isEmpty()) {
            List<AnalyticsEvent> pending = (List<AnalyticsEvent>) AnalyticsManager.filterProviders(repo, repo.pendingProviders, requestedSet);
            for (AnalyticsEvent event : pending) {
                ((Function1) callback).invoke(event);
            }
        } else {
            // Deliver later, once the licence is accepted and providers are available.
            AnalyticsManager.ActionRule rule = new AnalyticsManager.ActionRule(
                    (Function1) callback,
                    requestedSet != null ? ListUtils.toList((Iterable) requestedSet) : null
            );
            repo.listeners.add(rule);
        }

        return Unit.INSTANCE;
    }
}
