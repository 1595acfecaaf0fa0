package app.plan.hidden;

import app.navigation.compose.ResultObserver;

import androidx.navigation.NavController;

import app.quiz2.OnContinueClick;

import androidx.compose.material.ModalBottomSheetValue;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sends a continue result for the quiz-quit destination, but only once the sheet state reads
 * Hidden.
 */
public final class HiddenStateCollector
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final ModalBottomSheetState hiddenState;
    public final NavController navigator;

    public HiddenStateCollector(ModalBottomSheetState sheetState, NavController navController, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.hiddenState = sheetState;
        this.navigator = navController;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((HiddenStateCollector)this.create((CoroutineScope)object, (kotlin.coroutines.Continuation)object2)).invokeSuspend((Object)Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new HiddenStateCollector(this.hiddenState, this.navigator, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // Any other state does nothing, so no result is sent until the sheet is Hidden.
        if (this.hiddenState.getCurrentValue() == ModalBottomSheetValue.Hidden) {
            ResultObserver resultObserver = QuizQuitDestination.Companion.getInstance();
            OnContinueClick event = OnContinueClick.INSTANCE;
            // The result goes through the navigator held at creation. A recreated collector picks
            // up a new navigator.
            resultObserver.setResult(this.navigator, event, false);
        }
        return Unit.INSTANCE;
    }
}
