package app.onboarding.screen;

import app.listitem.OnBoardingBackHandlerState;
import onboarding4.OnBoardingUser;

import Oj.E_2;

import Y.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import rj.i_2;

/**
 * Mirrors into the view model whether the entry state has a gender chosen.
 */
public final class EntryVisibilityCollector
extends i_2
implements Function2 {
    public final OnBoardingBackHandlerState viewModel;
    public final r0_2 entryState;

    public EntryVisibilityCollector(OnBoardingBackHandlerState viewModel, r0_2 entryState, pj.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.entryState = entryState;
    }

    @Override
    public final Object g(Object object, Object object2) {
        return ((EntryVisibilityCollector)this.p((E_2)object, (pj.a_2)object2)).s((Object)Unit.a);
    }

    @Override
    public final pj.a_2 p(Object object, pj.a_2 continuation) {
        // Each run gets a new instance that keeps viewModel and entryState but takes the new
        // continuation.
        return new EntryVisibilityCollector(this.viewModel, this.entryState, continuation);
    }

    @Override
    public final Object s(Object object) {
        Object object2 = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b(object);
        // A null gender gives false and any chosen value gives true.
        boolean bl = ((OnBoardingUser)this.entryState.getValue()).gender != null;
        this.viewModel.setState(bl);
        return Unit.a;
    }
}
