/*
 * Runs PaywallViewModel work as a suspend lambda over a CoroutineScope. Each launch passes
 * GuidesAction.INSTANCE once to the owner's handleAction and finishes without suspending.
 */
package app.guides3;

import Oj.CoroutineScope;

import guides.state.GuidesAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.ResultKt;

import pj.Continuation;

import app.coroutines.state.CoroutineSingletons;

import rj.SuspendLambda;

public final class NavigateEffectCollector extends SuspendLambda implements Function2 {
    public final PaywallViewModel owner;

    public NavigateEffectCollector(PaywallViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((NavigateEffectCollector) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // The scope argument is not kept. The new instance carries only the owner and the
        // continuation.
        return new NavigateEffectCollector(owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, before the action is sent.
        ResultKt.throwOnFailure(o);
        this.owner.handleAction(GuidesAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
