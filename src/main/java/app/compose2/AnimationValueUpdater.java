package app.compose2;

import C.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zj.H_2;

public final class AnimationValueUpdater implements Function2
{
    public final H_2 animatable;

    public final s0_2 animationSpec;

    public final H_2 velocityState;

    public AnimationValueUpdater(H_2 animatable, s0_2 animationSpec, H_2 velocityState)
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
        // Adds animationSpec.a of the gap instead of jumping to value. With d=10 and value=20, a
        // receives 10. velocityState takes velocity unchanged.
        this.animatable.d = this.animatable.d + this.animationSpec.a(value - animatable.d);
        this.velocityState.d = velocity;
        return Unit.INSTANCE;
    }
}
