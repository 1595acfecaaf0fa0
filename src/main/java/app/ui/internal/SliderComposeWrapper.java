/*
 * Holds every argument of a slider call, including the slot and the value-change callback, and
 * replays SliderComposables.slider with them on recomposition. Two changed masks pass through
 * updateChangedFlags, with bit 0 forced on the first. The default mask is forwarded as stored, so
 * parameters that used defaults stay defaulted.
 */
package app.ui.internal;

import app.ui6.SliderComposables;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import functions.SliderComposeSlot;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderComposeWrapper extends Lambda implements Function2 {
    public final float width;
    public final SliderComposeSlot slot;
    public final long trackColor;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final float paddingStart;
    public final float paddingEnd;
    public final float cornerRadius;
    public final float strokeWidth;
    public final float gap;
    public final long thumbColor;
    public final float minValue;
    public final float maxValue;
    public final int $changed;
    public final int $changed1;
    /**
     * Forwarded unchanged; unlike the two changed masks, it does not go through
     * updateChangedFlags.
     */
    public final int $default;

    public SliderComposeWrapper(float width, SliderComposeSlot slot, long trackColor, Modifier modifier, Function1 onValueChange, float paddingStart, float paddingEnd, float cornerRadius, float strokeWidth, float gap, long thumbColor, float minValue, float maxValue, int changed, int changed1, int changedDefault) {
        super(2);
        this.width = width;
        this.slot = slot;
        this.trackColor = trackColor;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.gap = gap;
        this.thumbColor = thumbColor;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = changedDefault;
    }

    @Override
    public final Object invoke(Object compose, Object i) {
        ((Number) i).intValue();
        // Setting bit 0 forces the replayed slider to recompose instead of skipping.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        long j = this.trackColor;
        float f = this.minValue;
        // Arguments follow the constructor order, followed by the composer and the three masks.
        SliderComposables.slider(this.width, this.slot, j, this.modifier, this.onValueChange, this.paddingStart, this.paddingEnd, this.cornerRadius, this.strokeWidth, this.gap, this.thumbColor, f, this.maxValue, (Composer) compose, changed1, changed2, this.$default);
        return Unit.INSTANCE;
    }
}
