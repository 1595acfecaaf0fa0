/*
 * Callback that receives a target value and a velocity. It scrolls the ScrollScope by the gap
 * between the new value and the last recorded one, then records the velocity in velocityState.
 */
package app.compose2;

import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

public final class AnimationValueUpdater implements Function2<Object, Object, Object>
{
    public final Ref.FloatRef animatable;

    public final ScrollScope animationSpec;

    public final Ref.FloatRef velocityState;

    public AnimationValueUpdater(Ref.FloatRef animatable, ScrollScope animationSpec, Ref.FloatRef velocityState)
    {
        this.animatable = animatable;
        this.animationSpec = animationSpec;
        this.velocityState = velocityState;
    }

    @Override
    public final Object invoke(Object valueArg, Object velocityArg)
    {
        float value = (Float) valueArg;
        float velocity = (Float) velocityArg;
        // Adds the amount scrollBy returns, not the requested delta. For example, with element 10,
        // value 25 and a return of 12, element becomes 22 even though 15 was requested.
        this.animatable.element = this.animatable.element + this.animationSpec.scrollBy(value - animatable.element);
        this.velocityState.element = velocity;
        return Unit.INSTANCE;
    }
}
