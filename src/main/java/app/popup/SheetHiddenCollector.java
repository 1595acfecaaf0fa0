/*
 * When launched, checks a sheet state once. Only if sheetState.b() returns S1_2.Hidden does it
 * report OnDialogDismiss for the target through CyvoFenTutorialDialog's ResultObserver. Any other
 * state leaves the result untouched. The lambda never suspends and does not wait for the state to
 * change.
 */
package app.popup;

import G3.n_2;

import Oj.CoroutineScope;

import U.S1_2;

import app.navigation.compose.ResultObserver;

import androidx.compose.material.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.ResultKt;

import pj.Continuation;

import app.coroutines.state.CoroutineSingletons;

import rj.SuspendLambda;

import tutorial.action.OnDialogDismiss;

public final class SheetHiddenCollector extends SuspendLambda implements Function2 {
    public final h_2 sheetState;
    public final n_2 target;

    public SheetHiddenCollector(h_2 sheetState, n_2 target, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SheetHiddenCollector) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // Only the sheet state and the target are copied, and the scope argument is dropped.
        return new SheetHiddenCollector(this.sheetState, this.target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        if (this.sheetState.b() == S1_2.Hidden) {
            ResultObserver observer = CyvoFenTutorialDialog.INSTANCE;
            OnDialogDismiss dismiss = OnDialogDismiss.INSTANCE;
            // The hidden check is made once per launch, so each launch that finds the sheet hidden
            // calls setResult exactly once.
            observer.setResult(this.target, dismiss, false);
        }
        return Unit.INSTANCE;
    }
}
