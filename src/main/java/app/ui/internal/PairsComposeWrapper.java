/*
 * Replays a composable that draws from an array of pairs plus several float and long settings.
 * Kind 0 calls SliderComposables.sliderWithPairs and kind 1 calls UtilityFunctions.GradientCircle,
 * and both get the same argument order. Each invoke first copies the pairs array, so writes to the
 * passed array's slots never reach the stored one. It then passes two changed masks through
 * updateChangedFlags, setting bit 0 only on the first.
 */
package app.ui.internal;

import java.util.Arrays;

import app.ui6.SliderComposables;
import app.ui6.UtilityFunctions;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairsComposeWrapper extends Lambda implements Function2 {
    public final int kind;
    public final Pair[] pairs;
    public final float strokeWidth;
    public final long trackColor;
    public final Modifier modifier;
    public final float startAngle;
    public final float sweepAngle;
    public final float radius;
    public final float thickness;
    public final long brush;
    public final float offset;
    public final float scale;
    public final int $changed;
    public final int $changed1;

    /**
     * Fields are filled by position, as the assignments show. The startAngle parameter fills
     * strokeWidth, sweepAngle fills startAngle, radius fills sweepAngle, thickness fills radius,
     * offset fills thickness, scale fills offset and changedDefault fills scale. When changing
     * call sites, follow the assignments rather than the parameter names.
     */
    public PairsComposeWrapper(Pair[] pairs, float startAngle, long trackColor, Modifier modifier, float sweepAngle, float radius, float thickness, float offset, long brush, float scale, float changedDefault, int changed, int changed1) {
        super(2);
        kind = 0;
        this.pairs = pairs;
        this.strokeWidth = startAngle;
        this.trackColor = trackColor;
        this.modifier = modifier;
        this.startAngle = sweepAngle;
        this.sweepAngle = radius;
        this.radius = thickness;
        this.thickness = offset;
        this.brush = brush;
        this.offset = scale;
        this.scale = changedDefault;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    /**
     * Kind 1 uses a different parameter order. The long parameters offset and thickness fill
     * trackColor and brush, the float trackColor fills startAngle, and brush fills offset.
     */
    public PairsComposeWrapper(Pair[] pairs, float strokeWidth, Modifier modifier, float trackColor, float startAngle, float sweepAngle, float radius, long offset, float brush, float scale, long thickness, int changed, int changed1) {
        super(2);
        kind = 1;
        this.pairs = pairs;
        this.strokeWidth = strokeWidth;
        this.modifier = modifier;
        this.startAngle = trackColor;
        this.sweepAngle = startAngle;
        this.radius = sweepAngle;
        this.thickness = radius;
        this.trackColor = offset;
        this.offset = brush;
        this.scale = scale;
        this.brush = thickness;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object compose, Object i) {
        int k = kind;
        Composer composer = (Composer) compose;
        switch (k) {
            case 0:
                ((Number) i).intValue();
                // Arrays.copyOf makes a new array of the same length holding the same element
                // references on each invoke.
                Pair[] pairs = (Pair[]) Arrays.copyOf(this.pairs, this.pairs.length);
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // The second mask goes through updateChangedFlags without the forced bit; only the
                // first mask gets bit 0 set.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
                long j1 = this.trackColor;
                SliderComposables.sliderWithPairs(this.strokeWidth, this.startAngle, this.sweepAngle, this.radius, this.thickness, this.offset, this.scale, changed1, changed2, j1, this.brush, composer, this.modifier, pairs);
                return Unit.INSTANCE;
            default:
                ((Number) i).intValue();
                Pair[] pairs2 = (Pair[]) Arrays.copyOf(this.pairs, this.pairs.length);
                int changed12 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                int changed22 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
                long j = this.trackColor;
                float f2 = this.offset;
                UtilityFunctions.GradientCircle(this.strokeWidth, this.startAngle, this.sweepAngle, this.radius, this.thickness, f2, this.scale, changed12, changed22, j, this.brush, composer, this.modifier, pairs2);
                return Unit.INSTANCE;
        }
    }
}
