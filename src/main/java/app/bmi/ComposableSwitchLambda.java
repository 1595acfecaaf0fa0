/*
 * Re-invokes one of two BMI screen composables with a captured size, modifier and flags: kind 0
 * selects showBmiHeader and any other kind selects showBmiGauge. The composer received as the
 * first argument is forwarded, while the Integer second argument is only type-checked and then
 * dropped.
 */
package app.bmi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {
    /**
     * 0 picks the header; every other value, negative ones included, picks the gauge.
     */
    public final int kind;
    public final double size;
    public final Modifier modifier;
    public final int changed;

    public ComposableSwitchLambda(double size, Modifier modifier, int changed, int i) {
        this.kind = i;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Below, a non-Integer second argument throws ClassCastException and null throws
        // NullPointerException before anything is composed.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // changed | 1 sets bit 0 before updateChangedFlags, so a captured changed of 0
                // goes in as 1; the default branch does the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                double d = this.size;
                Modifier modifier = this.modifier;
                BmiScreenKt.showBmiHeader(d, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                double d2 = this.size;
                Modifier modifier2 = this.modifier;
                BmiScreenKt.showBmiGauge(d2, modifier2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
