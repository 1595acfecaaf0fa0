package observers;

import Oj.E_2;

import onboarding4.OnBoardingUser;

import app.listitem.OnBoardingBackHandlerState;

import rj.i_2;

import lj.t_2;

import Y.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateObserverJob extends i_2 implements Function2 {


    public final OnBoardingBackHandlerState observer;
    public final r0_2 stateHolder;

    public StateObserverJob(OnBoardingBackHandlerState observer, r0_2 stateHolder, pj.a_2 continuation) {
        super(2, continuation);
        this.observer = observer;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object g(Object obj, Object obj2) {
        // Each call builds a fresh job through p() and runs it at once with Unit.
        return ((StateObserverJob) p((E_2) obj, (pj.a_2) obj2)).s(Unit.a);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        return new StateObserverJob(this.observer, this.stateHolder, continuation);
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 suspended = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);

        // There is no suspension point: the current policyConsent goes to observer in one pass.
        // getValue() must return an OnBoardingUser or the cast throws.
        boolean policyConsent = ((OnBoardingUser) this.stateHolder.getValue()).policyConsent;
        this.observer.setState(policyConsent);

        return Unit.a;
    }
}
