/*
 * Coroutine body that records the player_interrupt__quiz__load analytics event with version
 * DEFAULT and then launches a QuizLoadTask on the WorkoutQuizDateStore. invoke builds a fresh copy
 * bound to the given continuation through create, then runs invokeSuspend with Unit.
 */
package app.onboarding4;

import app.reminder.concurrency.CoroutineScope;

import app.analytics7.VideoScreenAnalytics;

import app.coroutines.state.CoroutineState;

import collections.AnalyticsEvents;

import kotlin.ResultKt;

import coroutines.Continuation;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import suspending.SuspendLambda;

import viewmodel.CoroutineViewModel;

public final class PlayerInterruptLogger extends SuspendLambda implements Function2 {
    public final VideoScreenAnalytics $analytics;
    public final WorkoutQuizDateStore $quizViewModel;

    public PlayerInterruptLogger(VideoScreenAnalytics videoScreenAnalytics, WorkoutQuizDateStore workoutQuizDateStore, Continuation continuation) {
        super(2, continuation);
        this.$analytics = videoScreenAnalytics;
        this.$quizViewModel = workoutQuizDateStore;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PlayerInterruptLogger) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies both captured references into a new instance bound to the new continuation.
        return new PlayerInterruptLogger(this.$analytics, this.$quizViewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows when the incoming result is a failure; no suspension point follows, so the body
        // finishes in one step and returns Unit.
        ResultKt.throwOnFailure(result);
        Map params = AnalyticsEvents.of(new Pair<>("version", "DEFAULT"));
        int defaultIndex = VideoScreenAnalytics.DEFAULT_INDEX;
        this.$analytics.track("player_interrupt__quiz__load", params, null);
        WorkoutQuizDateStore quizViewModel = this.$quizViewModel;
        CoroutineViewModel.launch(quizViewModel, null, false, null, new QuizLoadTask(quizViewModel, null), 7);
        return Unit.INSTANCE;
    }
}
