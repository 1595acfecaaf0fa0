/*
 * Runs as a three-argument suspend lambda against a player-state transaction. It reads the
 * player's current position from the transaction's state. When a window index is known, it seeks
 * the view model to that lesson; when the player or its position is missing, it shows completion
 * instead. The body never suspends and returns Unit.
 */
package app.course.player;

import app.mvi.StateViewModel;
import app.playback.ExoPlayerState;
import app.playback.PlaybackInfo;
import app.course.player2.CourseVideoPlayerState;

import kotlin.Unit;

public final class StateObserverContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public StateViewModel.Transaction state;
    public final VideoPlayerViewModel viewModel;


    public StateObserverContinuation(VideoPlayerViewModel videoPlayerViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = videoPlayerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call runs on a fresh instance that stores the transaction from the first argument,
        // so calls do not share state.
        StateObserverContinuation stateObserverContinuation = new StateObserverContinuation(this.viewModel, (kotlin.coroutines.Continuation) obj3);
        stateObserverContinuation.state = (StateViewModel.Transaction) obj;
        return stateObserverContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        StateViewModel.Transaction transaction = this.state;
        ExoPlayerState player = ((CourseVideoPlayerState) transaction.currentState()).getExoPlayerState();
        PlaybackInfo info;
        Integer num;
        // The index is boxed so that null can mean no player or no position. A player at window 3
        // gives 3, and no player gives null.
        if (player != null && (info = player.getPosition()) != null) {
            num = new Integer(info.getWindowIndex());
        } else {
            num = null;
        }
        VideoPlayerViewModel videoPlayerViewModel = this.viewModel;
        // With no known lesson, showCompletion runs instead of a seek.
        if (num == null) {
            int marker = VideoPlayerViewModel.companionMarker;
            videoPlayerViewModel.showCompletion(transaction);
        } else {
            int intValue = num.intValue();
            int marker = VideoPlayerViewModel.companionMarker;
            // Seeks to the lesson the player itself reports, passing true as the third argument.
            videoPlayerViewModel.seekToLesson(transaction, intValue, true);
        }
        return Unit.INSTANCE;
    }
}
