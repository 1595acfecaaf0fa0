/*
 * One-shot coroutine body that runs only a single check. When hiddenState.b() equals S1_2.Hidden,
 * it passes navigator, OnContinueClick.INSTANCE and false to
 * QuizQuitDestination.instance.setResult; otherwise it does nothing. g builds a fresh copy through
 * p and runs s at once, and s never suspends.
 */
package app.plan.hidden;

import app.navigation.compose.ResultObserver;

import G3.n_2;

import app.quiz2.OnContinueClick;

import U.S1_2;

import androidx.compose.material.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import rj.i_2;

import Oj.E_2;

public final class HiddenStateCollector
extends i_2
implements Function2 {
    public final h_2 hiddenState;
    public final n_2 navigator;

    public HiddenStateCollector(h_2 sheetState, n_2 navController, pj.a_2 continuation) {
        super(2, continuation);
        this.hiddenState = sheetState;
        this.navigator = navController;
    }

    @Override
    public final Object g(Object object, Object object2) {
        return ((HiddenStateCollector)this.p((E_2)object, (pj.a_2)object2)).s((Object)Unit.a);
    }

    @Override
    public final pj.a_2 p(Object object, pj.a_2 continuation) {
        return new HiddenStateCollector(this.hiddenState, this.navigator, continuation);
    }

    @Override
    public final Object s(Object object) {
        Object object2 = qj.a_2.COROUTINE_SUSPENDED;
        // The resume argument goes to t_2.b before the state is read.
        t_2.b(object);
        // The check runs once per launch, so a later change is seen only if the coroutine is
        // started again.
        if (this.hiddenState.b() == S1_2.Hidden) {
            ResultObserver resultObserver = QuizQuitDestination.instance;
            OnContinueClick event = OnContinueClick.INSTANCE;
            resultObserver.setResult(this.navigator, event, false);
        }
        return Unit.a;
    }
}
