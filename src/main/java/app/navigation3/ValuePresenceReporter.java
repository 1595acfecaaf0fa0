package app.navigation3;

import Oj.E_2;

import Y.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.listitem.OnBoardingBackHandlerState;

import onboarding4.OnBoardingUser;

/**
 * Coroutine block that tells callback whether the user in valueState has a motivation set.
 */
public final class ValuePresenceReporter extends rj.i_2 implements Function2 {
    public final OnBoardingBackHandlerState callback;
    public final r0_2 valueState;

    public ValuePresenceReporter(OnBoardingBackHandlerState navigator, r0_2 fitnessGoal, pj.a_2 continuation) {
        super(2, continuation);
        callback = navigator;
        valueState = fitnessGoal;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Each call builds a fresh copy through p and runs it with Unit, so no state carries over
        // between runs.
        return ((ValuePresenceReporter) p((E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        return new ValuePresenceReporter(callback, valueState, continuation);
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        // Only presence counts: any non-null motivation reports true and null reports false. The
        // value is read again on every run.
        boolean hasMotivation = ((OnBoardingUser) valueState.getValue()).motivation != null;
        callback.setState(hasMotivation);
        return Unit.INSTANCE;
    }

}
