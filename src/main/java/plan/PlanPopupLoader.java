/*
 * Coroutine body that sends one analytics event, main__plan_popup__load, carrying the plan dialog
 * model's screen-loaded parameters. invoke builds a fresh copy bound to the given continuation
 * through create and then runs invokeSuspend once. The body contains no suspension point and
 * returns Unit after the event is handed to the tracker.
 */
package plan;

import analytics.AnalyticsTracker;

import app.plandialog.PlanDialogModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlanPopupLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker tracker;
    public final PlanDialogModel params;

    public PlanPopupLoader(AnalyticsTracker analyticsTracker, PlanDialogModel planPopupParams, Continuation continuation) {
        super(2, continuation);
        this.tracker = analyticsTracker;
        this.params = planPopupParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlanPopupLoader(this.tracker, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created on each invoke, so repeated invocations never share
        // continuation state.
        PlanPopupLoader planPopupLoader = (PlanPopupLoader) create((CoroutineScope) obj, (Continuation) obj2);
        return planPopupLoader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, so no event is sent in that case.
        ResultKt.throwOnFailure(obj);
        // The event name is fixed; only the parameter map varies with the model.
        this.tracker.trackEvent("main__plan_popup__load", this.params.getScreenLoadedEventsMap());
        return Unit.INSTANCE;
    }
}
