package app.popup;

import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material.ModalBottomSheetValue;

import app.navigation.compose.ResultObserver;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import tutorial.action.OnDialogDismiss;

/**
 * Checks the sheet once per launch and reports a dismiss result to the target only if the sheet is
 * hidden at that moment.
 */
public final class SheetHiddenCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ModalBottomSheetState sheetState;
    public final NavController target;

    public SheetHiddenCollector(ModalBottomSheetState sheetState, NavController target, Continuation continuation) {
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
        return new SheetHiddenCollector(this.sheetState, this.target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // In any other sheet state nothing is reported.
        if (this.sheetState.getCurrentValue() == ModalBottomSheetValue.Hidden) {
            ResultObserver observer = CyvoFenTutorialDialog.INSTANCE;
            OnDialogDismiss dismiss = OnDialogDismiss.INSTANCE;
            observer.setResult(this.target, dismiss, false);
        }
        return Unit.INSTANCE;
    }
}
