/*
 * Captures the arguments of one ProgressBar call so it can be run later as a two-argument
 * composable function. Its invoke takes the Composer and forwards count, index, weight, modifier
 * and the stored flags to PlanComposablesKt.ProgressBar.
 */
package app.plan.ui2;

import Y.Composer;
import Y.w_2;

import k0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanContentWrapper implements Function2 {
    public final int count;
    public final int flags;
    public final int index;
    public final Modifier modifier;
    public final float weight;

    public PlanContentWrapper(int i, int i2, float f, Modifier modifier2, int i3) {
        this.count = i;
        this.index = i2;
        this.weight = f;
        this.modifier = modifier2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags get bit 1 set before passing through w_2.N; the second argument of
        // invoke is ignored.
        int changedFlags = w_2.N(this.flags | 1);
        PlanComposablesKt.ProgressBar(this.count, this.index, this.weight, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
