package app.onboarding16;

import Oj.E_2;

import Y.r0_2;

import onboarding4.OnBoardingUser;
import app.listitem.OnBoardingBackHandlerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import rj.i_2;

/**
 * Coroutine block that mirrors the user's choice into selectionCallback. p copies both fields into
 * a new instance, so each run starts fresh.
 */
public final class SelectedPageSync extends i_2 implements Function2 {
    public final OnBoardingBackHandlerState selectionCallback;
    public final r0_2 pageState;

    public SelectedPageSync(OnBoardingBackHandlerState argState, r0_2 argPageState, pj.a_2 continuation) {
        super(2, continuation);
        this.selectionCallback = argState;
        this.pageState = argPageState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectedPageSync) p((E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        r0_2 state = pageState;
        return new SelectedPageSync(selectionCallback, state, continuation);
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;

        t_2.b(obj);

        OnBoardingUser onBoardingUser = (OnBoardingUser) pageState.getValue();
        // True once any yogaLevel is set. pageState must hold a non-null OnBoardingUser.
        selectionCallback.setState(onBoardingUser.yogaLevel != null);
        return Unit.INSTANCE;
    }
}
