package app.onboarding7;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend check on a float progress value. It resolves to true only when progress is exactly 1.0.
 */
public final class FloatSuspendLambda extends rj.i_2 implements Function2 {
    public float progress;

    @Override
    public final Object invoke(Object value, Object continuation) {
        float progressValue = ((Number) value).floatValue();
        pj.a_2 completion = (pj.a_2) continuation;
        return ((FloatSuspendLambda) p(progressValue, completion)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object value, pj.a_2 completion) {
        // Each call gets a fresh instance, so calls never share the progress field.
        FloatSuspendLambda lambda = new FloatSuspendLambda(2, completion);
        lambda.progress = ((Number) value).floatValue();
        return lambda;
    }

    @Override
    public final Object s(Object result) {
        qj.a_2 suspended = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(result);
        // Exact float comparison: 0.999F gives false.
        return this.progress == 1.0F;
    }

    public FloatSuspendLambda(int arity, pj.a_2 completion) {
        super(arity, completion);
    }
}
