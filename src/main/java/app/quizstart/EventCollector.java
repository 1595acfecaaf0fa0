/*
 * Handles one navigation event from a collected stream. create copies the captured NavController
 * into a fresh instance and stores the event in value, and invoke chains create and invokeSuspend.
 * invokeSuspend then runs the event's destination against that controller and returns Unit without
 * suspending.
 */
package app.quizstart;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import quiz.NavigateDestination;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final NavController $navigator;

    public EventCollector(NavController navController2, Continuation continuation) {
        super(2, continuation);
        this.$navigator = navController2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventCollector) create((NavigateDestination) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EventCollector eventCollector = new EventCollector(this.$navigator, continuation);
        eventCollector.value = obj;
        return eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result is a failure, before the stored event is read.
        ResultKt.throwOnFailure(obj);
        NavigateDestination navigateDestination = (NavigateDestination) this.value;
        // A null value fails this check and ends in NoWhenBranchMatchedException instead of a
        // navigation.
        if (!(navigateDestination instanceof NavigateDestination)) {
            throw new NoWhenBranchMatchedException();
        }
        navigateDestination.getDestination().navigate(this.$navigator);
        return Unit.INSTANCE;
    }
}
