/*
 * Keeps a list of tracked animations together with observable isSeeking and isRunning flags and a
 * reference play time. PlaybackFrameCallback reads and advances this state on each frame.
 * animateFrame is the composable entry point. While isRunning or isSeeking is true, it starts an
 * O_2 effect keyed on this object; otherwise it starts none. Each TrackedAnimation exposes its
 * current value through valueState, which the frame callback writes.
 */
package app.ui.animation;

import Y.A1_2;

import kotlin.jvm.functions.Function2;

import app.ui.animation.O0_2;
import app.ui.animation.O_2;
import app.ui.animation.l;
import app.ui.animation.x0_2;

public final class TransitionPlaybackState {
    /**
     * Starts empty with room for 16 entries. PlaybackFrameCallback reads its d array up to i
     * entries, each a TrackedAnimation.
     */
    public final a0.b_2 animations = new a0.b_2(new TrackedAnimation[16], 0);
    public final Y.z0_2 isSeeking;
    /**
     * Long.MIN_VALUE means no frame has set the reference yet; the frame callback replaces it on
     * its next run.
     */
    public long playTimeNanos;
    /**
     * Starts true, so the first animateFrame creates the frame effect.
     */
    public final Y.z0_2 isRunning;

    public final class TrackedAnimation implements A1_2 {
        /**
         * Set by the frame callback from animation.g; while it is true, later frames skip this
         * animation.
         */
        public boolean isFinished;
        /**
         * When true, the next evaluated frame uses the current scaled time as this animation's
         * start.
         */
        public boolean needsStartTime;
        public long startTimeNanos;
        public Object initialValue;
        public Object targetValue;
        public final O0_2 converter;
        public final Y.z0_2 valueState;
        public x0_2 animation;

        public TrackedAnimation(Object initialValue, Object targetValue, O0_2 converter, l spec, String label) {
            this.initialValue = initialValue;
            this.targetValue = targetValue;
            this.converter = converter;
            // Starts at the initial value and is overwritten with each frame's computed value.
            this.valueState = Y.w_2.D(initialValue, Y.h0_2.A);
            this.animation = new x0_2(spec, converter, this.initialValue, this.targetValue, null, 16, null);
        }

        // The playback state this animation belongs to.
        public final TransitionPlaybackState getOwner() {
            return TransitionPlaybackState.this;
        }

        @Override
        public final Object getValue() {
            return this.valueState.getValue();
        }
    }

    public TransitionPlaybackState(String label) {
        Boolean notSeeking = Boolean.FALSE;
        Y.h0_2 policy = Y.h0_2.A;
        this.isSeeking = Y.w_2.D(notSeeking, policy);
        this.playTimeNanos = Long.MIN_VALUE;
        this.isRunning = Y.w_2.D(Boolean.TRUE, policy);
    }

    public final void animateFrame(Y.o_2 composer, int changed) {
        Y.p_2 composerImpl = (Y.p_2) composer;
        composerImpl.b0(-318043801);
        // The flags are masked with 3 and compared to 2. For example, changed 0 with j(this) false
        // gives 2, and if F() is also true the body is bypassed through T().
        if ((((changed & 6) == 0 ? (composerImpl.j(this) ? 4 : 2) | changed : changed) & 3) != 2 || !composerImpl.F()) {
            Y.t0_2 marker = Y.r_2.a;
            Object remembered = composerImpl.P();
            Y.h0_2 empty = Y.n_2.a;
            // The frame-time holder is made once per call site, starts at null, and is passed to
            // each O_2 effect built here.
            if (remembered == empty) {
                remembered = Y.w_2.D(null, Y.h0_2.A);
                composerImpl.j0(remembered);
            }
            Y.r0_2 frameTimeState = (Y.r0_2) remembered;
            // When neither flag is set, no O_2 effect is created in this pass.
            if (((Boolean) this.isRunning.getValue()).booleanValue() || ((Boolean) this.isSeeking.getValue()).booleanValue()) {
                composerImpl.Z(1719915818);
                boolean selfChanged = composerImpl.j(this);
                Object effect = composerImpl.P();
                if (selfChanged || effect == empty) {
                    effect = new O_2(frameTimeState, this, null);
                    composerImpl.j0(effect);
                }
                Y.S_2.d(composerImpl, this, (Function2) effect);
                composerImpl.t(false);
            } else {
                composerImpl.Z(1721436120);
                composerImpl.t(false);
            }
        } else {
            composerImpl.T();
        }
        // When w() returns a scope, its d field is set to F.m_2 built from this object, changed
        // and 14.
        Y.J0_2 restartScope = composerImpl.w();
        if (restartScope != null) {
            restartScope.d = new F.m_2(this, changed, 14);
        }
    }
}
