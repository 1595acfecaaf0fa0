/*
 * Holds the arguments of a range slider call and replays SliderComposables.rangeSlider with them
 * and the current Composer. Two changed masks pass through updateChangedFlags, the first with bit
 * 0 set to force recomposition and the second as stored. No default mask is kept, so every value
 * is passed explicitly.
 */
package app.ui.internal;

import app.ui6.SliderComposables;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeComposeWrapper extends Lambda implements Function2 {
    public final float width;
    public final long slot;
    public final Modifier modifier;
    public final float paddingStart;
    public final float paddingEnd;
    public final float cornerRadius;
    public final float strokeWidth;
    public final float gap;
    public final long trackColor;
    public final float minValue;
    public final long thumbColor;
    public final float maxValue;
    public final int $changed;
    public final int $changed1;

    public RangeComposeWrapper(float width, long slot, Modifier modifier, float paddingStart, float paddingEnd, float cornerRadius, float strokeWidth, float gap, long trackColor, float thumbColor, long minValue, float maxValue, int changed, int changed1) {
        super(2);
        this.width = width;
        this.slot = slot;
        this.modifier = modifier;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.gap = gap;
        this.trackColor = trackColor;
        // minValue takes the float parameter named thumbColor, and thumbColor takes the long
        // parameter named minValue, matching each field's type.
        this.minValue = thumbColor;
        this.thumbColor = minValue;
        this.maxValue = maxValue;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object compose, Object i) {
        ((Number) i).intValue();
        // Setting bit 0 forces the replayed range slider to recompose instead of skipping.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        long j = this.trackColor;
        float f = this.maxValue;
        // Passes the stored fields in declaration order, then the composer, then both masks.
        SliderComposables.rangeSlider(this.width, this.slot, this.modifier, this.paddingStart, this.paddingEnd, this.cornerRadius, this.strokeWidth, this.gap, j, this.minValue, this.thumbColor, f, (Composer) compose, changed1, changed2);
        return Unit.INSTANCE;
    }
}
