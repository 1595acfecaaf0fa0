/*
 * Coroutine body that asks the quiz-start view model to load as soon as it runs. invoke builds a
 * fresh copy through create and then runs invokeSuspend, which sends LoadQuizStart.INSTANCE to
 * $store once and finishes without suspending.
 */
package app.quizstart;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import app.quiz.LoadQuizStart;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StartupEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuizStartViewModel $store;

    public StartupEmitter(QuizStartViewModel quizStartViewModel, Continuation continuation) {
        super(2, continuation);
        this.$store = quizStartViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupEmitter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The CoroutineScope receiver is ignored, and only the captured view model is carried into
        // the new instance.
        return new StartupEmitter(this.$store, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each run sends the same singleton event, so launching this body twice sends it twice.
        this.$store.handleEvent(LoadQuizStart.INSTANCE);
        return Unit.INSTANCE;
    }
}
