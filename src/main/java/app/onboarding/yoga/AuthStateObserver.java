package app.onboarding.yoga;

import Y.r0_2;

import app.listitem.OnBoardingBackHandlerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import onboarding4.OnBoardingUser;

import rj.i_2;

/**
 * Coroutine body that copies whether the current user has picked a yoga type into the back handler
 * state.
 */
public final class AuthStateObserver extends i_2 implements Function2 {
    public final OnBoardingBackHandlerState backHandlerState;
    public final r0_2 userState;

    public AuthStateObserver(OnBoardingBackHandlerState backHandlerState, r0_2 userState, pj.a_2 continuation) {
        super(2, continuation);
        this.backHandlerState = backHandlerState;
        this.userState = userState;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs it once with Unit.
        return ((AuthStateObserver) p(scope, (pj.a_2) continuation)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object value, pj.a_2 continuation) {
        return new AuthStateObserver(this.backHandlerState, this.userState, continuation);
    }

    @Override
    public final Object s(Object result) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b(result);
        // Back handling is on only while yogaType is non-null; a null yogaType turns it off.
        this.backHandlerState.setState(((OnBoardingUser) this.userState.getValue()).yogaType != null);
        return Unit.INSTANCE;
    }
}
