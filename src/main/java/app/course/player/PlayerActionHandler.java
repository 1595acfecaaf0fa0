/*
 * Runs as a suspend block against a player-state transaction when the lesson player closes. It
 * always pauses playback first, then branches on closeOnFinish. With the flag set, it applies
 * state mapper 6, reads the current playback info, logs a quit and a finish-or-close completion,
 * and then either seeks to the reported lesson or shows completion. Without the flag, it logs a
 * close for the view model's current lesson, applies mapper 7 and, when both info and a course
 * exist, sends a lesson progress event. The body never suspends and returns Unit.
 */
package app.course.player;

import app.analytics.course.CourseLessonTracker;
import app.analytics.course.LessonIntroScreenLoadEvent;
import app.course.model.CourseDetailsModel;
import app.course.model.LessonModel;
import app.course.player2.CourseVideoPlayerState;
import app.course.player2.OnPlayerAction;
import app.course.player2.PlaybackControl;
import app.mvi.StateViewModel;
import app.playback.ExoPlayerState;
import app.playback.PlaybackInfo;
import app.ui6.AnalyticsDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import observers.OnboardingStateMapper;

import java.util.Map;

public final class PlayerActionHandler extends rj.i_2 implements Function2 {
    public Object transactionArg;
    public final boolean closeOnFinish;
    public final VideoPlayerViewModel viewModel;

    public PlayerActionHandler(VideoPlayerViewModel videoPlayerViewModel, kotlin.coroutines.Continuation continuation, boolean z) {
        super(2, continuation);
        this.viewModel = videoPlayerViewModel;
        this.closeOnFinish = z;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((PlayerActionHandler) p((StateViewModel.Transaction) obj, (kotlin.coroutines.Continuation) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(Object obj, kotlin.coroutines.Continuation continuation) {
        PlayerActionHandler playerActionHandler = new PlayerActionHandler(this.viewModel, continuation, this.closeOnFinish);
        playerActionHandler.transactionArg = obj;
        return playerActionHandler;
    }

    @Override
    public final Object s(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        StateViewModel.Transaction transaction = (StateViewModel.Transaction) this.transactionArg;
        // The pause is sent before any state change or tracking, on both branches.
        this.viewModel.sendEvent(new OnPlayerAction(PlaybackControl.PAUSE));
        CourseLessonTracker courseLessonTracker = this.viewModel.analyticsTracker;
        PlaybackInfo info = null;
        if (this.closeOnFinish) {
            transaction.modify(new OnboardingStateMapper(6));
            // Read after the mapper runs, so the info reflects the updated state. A null player
            // leaves info null.
            ExoPlayerState player = ((CourseVideoPlayerState) transaction.currentState()).player;
            if (player != null) {
                info = player.currentInfo();
            }
            courseLessonTracker.trackLessonProgressAction("quit", info);
            // A progress of at least 0.8 counts as finish; a null info or anything lower counts as
            // close. For example, 0.85 gives "finish" and 0.5 gives "close".
            String str = (info == null || !(info.progressFraction() >= 0.8f)) ? "close" : "finish";
            courseLessonTracker.trackLessonCompletion(str, info);
            if (str.equals("finish")) {
                if (info != null) {
                    VideoPlayerViewModel videoPlayerViewModel = this.viewModel;
                    videoPlayerViewModel.seekToLesson(transaction, info.lessonIndex, true);
                }
            } else if (str.equals("close")) {
                VideoPlayerViewModel videoPlayerViewModel2 = this.viewModel;
                videoPlayerViewModel2.showCompletion(transaction);
            }
        } else {
            // Uses the view model's own lesson index, logged before the state changes. The other
            // branch uses the index the player reports instead.
            courseLessonTracker.trackLessonActionByIndex(this.viewModel.currentLessonIndex, "close");
            transaction.modify(new OnboardingStateMapper(7));
            ExoPlayerState player = ((CourseVideoPlayerState) transaction.currentState()).player;
            if (player != null) {
                info = player.currentInfo();
            }
            // When there is no playback info, nothing more is tracked.
            if (info == null) {
                courseLessonTracker.getClass();
            } else {
                CourseDetailsModel course = courseLessonTracker.currentCourse;
                if (course != null) {
                    // The player's lesson index is used as a position in course.lessons, so it is
                    // expected to be within that list.
                    LessonModel lesson = (LessonModel) course.lessons.get(info.lessonIndex);
                    float progress = info.progressFraction();
                    Map params = CourseLessonTracker.buildLessonParams(course, lesson);
                    // Adds the progress fraction to the standard lesson params before the event is
                    // built; for example, 0.4 when 40 percent has been watched.
                    params.put("lesson_progress", progress);
                    LessonIntroScreenLoadEvent event = new LessonIntroScreenLoadEvent(params);
                    AnalyticsDispatcher.send(courseLessonTracker.analyticsTracker, event);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
