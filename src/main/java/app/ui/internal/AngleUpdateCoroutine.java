/*
 * Builds an animated thumb offset from the density's center and the arc settings, then starts two
 * child jobs in the scope it runs in. The static updateAngle turns a touch offset into a fraction
 * from 0 to 1 of a full turn, measured clockwise from the top, and hands it to the callback held
 * in a state. create copies every captured value into a fresh instance and stores the scope there.
 * invoke calls create and then invokeSuspend, so the scope is set before the body reads it. The
 * body returns Unit right after launching and never suspends.
 */
package app.ui.internal;

import kotlin.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.ui.runtime.MutableState2;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityImpl;
import app.ui6.ScreenHelpers;
import app.ui6.TextStyleUtils;
import app.ui6.UiUtils;
import app.util.ChannelHolder;
import app.kotlin.ResultKt;
import app.ui.geometry.OffsetCompanion;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.Unit;

public final class AngleUpdateCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set by create to the CoroutineScope this instance runs in; invokeSuspend casts it back, so
     * it is null until create has run.
     */
    public Object scope;
    public final Density density;
    public final boolean enabled;
    public final float startAngle;
    public final float sweepAngle;
    public final float radius;
    public final MutableState2 angleState;
    public final MutableState2 progressState;
    public final MutableState2 dismissState;

    public AngleUpdateCoroutine(Density density, boolean enabled, float startAngle, float sweepAngle, float radius, MutableState2 angleState, MutableState2 progressState, MutableState2 dismissState, Continuation continuation) {
        super(2, continuation);
        this.density = density;
        this.enabled = enabled;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.radius = radius;
        this.angleState = angleState;
        this.progressState = progressState;
        this.dismissState = dismissState;
    }

    /**
     * Finds the touch's angle around densityImpl.center using atan plus a quadrant correction,
     * which gives a range of -π/2 to 3π/2. Adding π/2 and converting to degrees gives 0 to 360,
     * starting at the top. Example: a touch straight right of center gives angle 0, rotated 90,
     * fraction 0.25. A touch straight below gives angle π/2, rotated 180, fraction 0.5. The
     * state's value must be a Function1 that accepts a Float.
     */
    public static final void updateAngle(Density density, MutableState2 state, long touch) {
        double angle;
        DensityImpl densityImpl = (DensityImpl) density;
        long relativeTouch = UiUtils.subtractOffsets(touch, densityImpl.center);
        // In the right half-plane atan alone already gives the angle.
        if (OffsetCompanion.getX(relativeTouch) > 0.0f) {
            angle = (float) Math.atan(OffsetCompanion.getY(relativeTouch) / OffsetCompanion.getX(relativeTouch));
        } else if (OffsetCompanion.getX(relativeTouch) < 0.0f) {
            // In the left half-plane atan points the opposite way, so π is added. Example: x=-1,
            // y=0 gives atan(0)=0, angle π, rotated 270, fraction 0.75.
            angle = ((float) Math.atan(OffsetCompanion.getY(relativeTouch) / OffsetCompanion.getX(relativeTouch))) + 3.141592653589793;
        } else if (OffsetCompanion.getX(relativeTouch) == 0.0f) {
            // On the vertical axis the division would be by zero, so the angle is set directly. A
            // touch exactly at the center (y=0) takes the -π/2 branch, which gives fraction 0.
            angle = OffsetCompanion.getY(relativeTouch) > 0.0f ? 1.5707963267948966 : -1.5707963267948966;
        } else {
            // Reached only when x is NaN, because NaN fails all three comparisons above.
            throw new IllegalStateException("unknown x: " + OffsetCompanion.getX(relativeTouch));
        }
        // angle in degrees with 0 at the top, mapped to 0..1
        float rotated = (float) (((angle + 1.5707963267948966) * 180) / 3.141592653589793);
        // Clamps the result to 0..1 before the callback receives it.
        float newAngleScaled = RangesKt.coerceIn(rotated / 360.0f, 0.0f, 1.0f);
        ((Function1) state.getValue()).invoke(Float.valueOf(newAngleScaled));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AngleUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AngleUpdateCoroutine coroutine = new AngleUpdateCoroutine(this.density, this.enabled, this.startAngle, this.sweepAngle, this.radius, this.angleState, this.progressState, this.dismissState, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Density density = this.density;
        DensityImpl densityImpl = (DensityImpl) density;
        // The thumb offset animation is created once and passed to both jobs below, so both work
        // on the same AnimationState.
        AnimationState thumbOffset = UiUtils.computeThumbOffset(density, TextStyleUtils.unpackIntPair(densityImpl.center), this.enabled, this.startAngle, this.sweepAngle, this.radius);

        MutableState2 mutableState2 = this.progressState;
        Density densityCopy = this.density;
        MutableState2 mutableState22 = this.angleState;
        AnimateProgressJob createAnimation = new AnimateProgressJob(densityCopy, thumbOffset, mutableState22, mutableState2, null);
        // Launched in the scope and not awaited, so this job runs alongside the arc job started
        // next.
        ScreenHelpers.asyncJob(scope, null, null, createAnimation, 3);

        // Two fresh ChannelHolder instances that only ArcLayoutJob receives, so each run of this
        // body gets its own pair.
        ChannelHolder channelHolder = new ChannelHolder();
        ChannelHolder channelHolder2 = new ChannelHolder();

        MutableState2 mutableState23 = this.dismissState;
        Density densityCopy2 = this.density;
        ArcLayoutJob arcLayoutJob = new ArcLayoutJob(densityCopy2, channelHolder, thumbOffset, mutableState23, mutableState22, channelHolder2, mutableState2, null);
        ScreenHelpers.asyncJob(scope, null, null, arcLayoutJob, 3);

        // Completes as soon as both jobs are launched; they keep running in the scope afterwards.
        return Unit.INSTANCE;
    }
}
