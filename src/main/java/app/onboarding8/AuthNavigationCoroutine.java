/*
 * Suspend lambda that, for a given scope, passes a CollectFlowWithActivityCoroutine to
 * app.ui6.A_2.h. That body is built from the view model's events flow, false, null, the navigator
 * and the activity. invoke clones the captured view model, navigator and activity through create,
 * stores the scope on the clone and runs invokeSuspend on it, so the receiver itself keeps no
 * scope.
 */
package app.onboarding8;

import Oj.E_2;

import Rj.F0_2;

import android.app.Activity;

import app.navigation.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthNavigationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object scope;
    public final StartViewModel viewModel;
    public final Navigator navigator;
    public final Activity activity;

    public AuthNavigationCoroutine(StartViewModel startViewModel, Navigator navigator, Activity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = startViewModel;
        this.navigator = navigator;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthNavigationCoroutine) create((E_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        Navigator navigator = this.navigator;
        Activity activity = this.activity;
        StartViewModel startViewModel = this.viewModel;
        AuthNavigationCoroutine authNavigationCoroutine = new AuthNavigationCoroutine(startViewModel, navigator, activity, continuation);
        authNavigationCoroutine.scope = obj;
        return authNavigationCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        lj.kotlin.ResultKt.throwOnFailure(obj);
        E_2 coroutineScope = (E_2) this.scope;
        F0_2 eventFlow = this.viewModel.events;
        // The call also gets kotlin.coroutines.i_2.d and 2. Its result is discarded, and
        // invokeSuspend ends with Unit as soon as the call returns.
        app.ui6.A_2.h(coroutineScope, kotlin.coroutines.i_2.d, null, new CollectFlowWithActivityCoroutine(eventFlow, false, null, this.navigator, this.activity), 2);
        return Unit.INSTANCE;
    }
}
