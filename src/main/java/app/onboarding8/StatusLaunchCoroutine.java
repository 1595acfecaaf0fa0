/*
 * Suspend lambda that, for a given scope, builds a CollectFlowCoroutine from the view model's
 * lookSaver flow, false, null and the onAction callback. It passes that body to app.ui6.A_2.h
 * along with kotlin.coroutines.i_2.d and 2. invoke runs on a fresh copy from create, which carries
 * the view model and callback over and stores the scope that invokeSuspend then reads.
 */
package app.onboarding8;

import Oj.E_2;

import Rj.G0;

import onboarding6.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusLaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object scope;
    public final OnboardingViewModel $this_collectAsState;
    public final Function1 onAction;

    public StatusLaunchCoroutine(OnboardingViewModel onboardingViewModel, Function1 function1, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_collectAsState = onboardingViewModel;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatusLaunchCoroutine) create((E_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StatusLaunchCoroutine statusLaunchCoroutine = new StatusLaunchCoroutine(this.$this_collectAsState, this.onAction, continuation);
        statusLaunchCoroutine.scope = obj;
        return statusLaunchCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        lj.kotlin.ResultKt.throwOnFailure(obj);
        E_2 coroutineScope = (E_2) this.scope;
        G0 ssuAnswers = this.$this_collectAsState.lookSaver;
        // The call's result is dropped, and Unit is returned as soon as the call comes back.
        app.ui6.A_2.h(coroutineScope, kotlin.coroutines.i_2.d, null, new CollectFlowCoroutine(ssuAnswers, false, null, this.onAction), 2);
        return Unit.INSTANCE;
    }
}
