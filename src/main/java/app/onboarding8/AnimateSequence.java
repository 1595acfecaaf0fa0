/*
 * Two-argument suspend lambda that, given a scope, hands two coroutine bodies to app.ui6.A_2.h:
 * first a ScrollToCoroutine built from the offset state and target scroll percent, then a
 * ResetScrollAltCoroutine built from the alpha state. invoke builds a fresh copy through create,
 * which copies the three captured values and stores the scope. It then runs invokeSuspend with
 * Unit. invokeSuspend reads that scope, so create must run first.
 */
package app.onboarding8;

import Oj.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimateSequence extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object scope;
    public final z.c_2 $offsetState;
    public final float $targetScrollPercent;
    public final z.c_2 $alphaState;

    public AnimateSequence(z.c_2 animatedValue, float targetScrollPercent, z.c_2 animatedValue2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$offsetState = animatedValue;
        this.$targetScrollPercent = targetScrollPercent;
        this.$alphaState = animatedValue2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnimateSequence) create((E_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        z.c_2 animatedValue = this.$offsetState;
        float targetScrollPercent = this.$targetScrollPercent;
        z.c_2 animatedValue2 = this.$alphaState;
        AnimateSequence animateSequence = new AnimateSequence(animatedValue, targetScrollPercent, animatedValue2, continuation);
        animateSequence.scope = obj;
        return animateSequence;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        lj.kotlin.ResultKt.throwOnFailure(obj);
        E_2 coroutineScope = (E_2) this.scope;
        app.ui6.A_2.h(coroutineScope, null, null, new ScrollToCoroutine(this.$offsetState, this.$targetScrollPercent, null), 3);
        // Both calls pass 3 as the last argument. Only the second call's result is returned; the
        // first call's result is dropped.
        return app.ui6.A_2.h(coroutineScope, null, null, new ResetScrollAltCoroutine(this.$alphaState, null), 3);
    }
}
