/*
 * A per-frame callback that advances each animation tracked by a TransitionPlaybackState. Given a
 * frame time in nanoseconds, it picks a play time and may reset the reference time. If the scale
 * cached in durationScale.d is 0, every animation snaps to its target. Otherwise each unfinished
 * animation is evaluated at the scaled elapsed time, and whether any stays unfinished is written
 * to the coordinator's isRunning.
 */
package app.ui.animation;

import Y.A1_2;

import app.ui6.s4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zj.r_2;

public final class PlaybackFrameCallback extends r_2 implements Function1 {
    public final Y.r0_2 valueState;
    public final TransitionPlaybackState coordinator;
    public final zj.H_2 durationScale;
    public final Oj.E_2 scope;

    public PlaybackFrameCallback(Y.r0_2 valueState, TransitionPlaybackState coordinator, zj.H_2 durationScale, Oj.E_2 scope) {
        super(1);
        this.valueState = valueState;
        this.coordinator = coordinator;
        this.durationScale = durationScale;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        long frameTimeNanos = ((Number) obj).longValue();
        A1_2 state = (A1_2) this.valueState.getValue();
        // An A1_2 held in valueState overrides the frame time; with none set, the frame time
        // itself is used.
        long playTime = state != null ? ((Number) state.getValue()).longValue() : frameTimeNanos;
        TransitionPlaybackState transitionPlaybackState = this.coordinator;
        long startTime = transitionPlaybackState.playTimeNanos;
        a0.b_2 animations = transitionPlaybackState.animations;
        Oj.E_2 coroutineScope = this.scope;
        int index = 0;
        zj.H_2 scaleRef = this.durationScale;
        // Restart timing when playback begins or the duration scale changes.
        if (startTime == Long.MIN_VALUE || scaleRef.d != s4_2.j(coroutineScope.getCoroutineContext())) {
            // Long.MIN_VALUE marks that no reference time exists yet. The frame time becomes the
            // new origin, and every animation must take a fresh start time.
            transitionPlaybackState.playTimeNanos = frameTimeNanos;
            int size = animations.i;
            if (size > 0) {
                Object[] content = animations.d;
                int i = 0;
                do {
                    ((TransitionPlaybackState.TrackedAnimation) content[i]).needsStartTime = true;
                    i++;
                } while (i < size);
            }
            // Caching the scale here means a later frame resets again only if the value from
            // s4_2.j changes.
            scaleRef.d = s4_2.j(coroutineScope.getCoroutineContext());
        }
        float scale = scaleRef.d;
        // A scale of exactly 0 skips animation. Each value jumps to its animation's c field and is
        // marked to restart, and isRunning is not written in this branch.
        if (scale == 0.0f) {
            int size = animations.i;
            if (size > 0) {
                Object[] content = animations.d;
                do {
                    TransitionPlaybackState.TrackedAnimation trackedAnimation = (TransitionPlaybackState.TrackedAnimation) content[index];
                    Object target = trackedAnimation.animation.c;
                    trackedAnimation.valueState.setValue(target);
                    trackedAnimation.needsStartTime = true;
                    index++;
                } while (index < size);
            }
        } else {
            // Elapsed play time divided by the scale. For example, 100 ms of play gives 50 ms at
            // scale 2 and 200 ms at scale 0.5.
            long scaledPlayTime = (long) ((playTime - transitionPlaybackState.playTimeNanos) / scale);
            int size = animations.i;
            boolean allFinished;
            if (size > 0) {
                Object[] content = animations.d;
                allFinished = true;
                int i = 0;
                do {
                    TransitionPlaybackState.TrackedAnimation trackedAnimation = (TransitionPlaybackState.TrackedAnimation) content[i];
                    if (!trackedAnimation.isFinished) {
                        // Evaluating a frame clears the owner's isSeeking flag.
                        trackedAnimation.getOwner().isSeeking.setValue(Boolean.FALSE);
                        // An animation flagged by a reset takes the current scaled time as its
                        // start, so its elapsed time begins at 0.
                        if (trackedAnimation.needsStartTime) {
                            trackedAnimation.needsStartTime = false;
                            trackedAnimation.startTimeNanos = scaledPlayTime;
                        }
                        long elapsed = scaledPlayTime - trackedAnimation.startTimeNanos;
                        Object value = trackedAnimation.animation.b(elapsed);
                        trackedAnimation.valueState.setValue(value);
                        // While this stays true, later frames in this callback no longer evaluate
                        // the animation.
                        trackedAnimation.isFinished = trackedAnimation.animation.g(elapsed);
                    }
                    if (!trackedAnimation.isFinished) {
                        allFinished = false;
                    }
                    i++;
                } while (i < size);
            } else {
                allFinished = true;
            }
            // With no tracked animations, allFinished stays true, so isRunning becomes false.
            Boolean running = !allFinished;
            transitionPlaybackState.isRunning.setValue(running);
        }
        return Unit.INSTANCE;
    }
}
