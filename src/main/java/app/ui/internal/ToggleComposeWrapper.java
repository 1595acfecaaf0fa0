/*
 * Replays one of two composables, chosen by kind: kind 0 calls UiUtils.ProgressSlider and kind 1
 * calls ProgressIndicator.draw. Both get the stored values in the same order: size, strokeWidth,
 * radius, the updated changed mask, color, trackColor, the composer, modifier, onClick,
 * onCheckedChange and checked. The variants differ only in the target and in how each constructor
 * maps its parameters onto the fields.
 */
package app.ui.internal;

import app.ui6.ProgressIndicator;
import app.ui6.UiUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleComposeWrapper extends Lambda implements Function2 {
    public final int kind;
    public final float size;
    public final long color;
    public final Modifier modifier;
    public final float strokeWidth;
    public final long trackColor;
    public final boolean checked;
    public final float radius;
    public final Function0 onClick;
    public final Function1 onCheckedChange;
    public final int $changed;

    /**
     * Fields are filled by position. thickness fills size, borderColor fills color, progress fills
     * strokeWidth, indicatorColor fills trackColor, the boolean trackColor fills checked, gap
     * fills radius, thumbColor fills onClick and onChange fills onCheckedChange.
     */
    public ToggleComposeWrapper(float thickness, long borderColor, Modifier modifier, float progress, long indicatorColor, boolean trackColor, float gap, Function0 thumbColor, Function1 onChange, int changed) {
        super(2);
        kind = 0;
        this.size = thickness;
        this.color = borderColor;
        this.modifier = modifier;
        this.strokeWidth = progress;
        this.trackColor = indicatorColor;
        this.checked = trackColor;
        this.radius = gap;
        this.onClick = thumbColor;
        this.onCheckedChange = onChange;
        this.$changed = changed;
    }

    /**
     * Takes the modifier second. size, fillSize, modifier, viewModel, labelModel, buttonSize,
     * textColor, icon and fillSlot fill size, modifier, strokeWidth, color, trackColor, checked,
     * radius, onClick and onCheckedChange, in that order.
     */
    public ToggleComposeWrapper(float size, Modifier fillSize, float modifier, long viewModel, long labelModel, boolean buttonSize, float textColor, Function0 icon, Function1 fillSlot, int changed) {
        super(2);
        kind = 1;
        this.size = size;
        this.modifier = fillSize;
        this.strokeWidth = modifier;
        this.color = viewModel;
        this.trackColor = labelModel;
        this.checked = buttonSize;
        this.radius = textColor;
        this.onClick = icon;
        this.onCheckedChange = fillSlot;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object compose, Object i) {
        int k = kind;
        Composer composer = (Composer) compose;
        switch (k) {
            case 0:
                ((Number) i).intValue();
                // Setting bit 0 before updateChangedFlags forces the replayed slider to recompose.
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                boolean z = this.checked;
                float f = this.radius;
                float f2 = this.size;
                long j = this.color;
                long j2 = this.trackColor;
                Modifier modifier = this.modifier;
                UiUtils.ProgressSlider(f2, this.strokeWidth, f, changed1, j, j2, composer, modifier, this.onClick, this.onCheckedChange, z);
                return Unit.INSTANCE;
            default:
                ((Number) i).intValue();
                float f3 = this.size;
                // Same forced-bit handling as kind 0, so both variants recompose on replay.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                float f4 = this.strokeWidth;
                Modifier modifier2 = this.modifier;
                long j3 = this.color;
                long j4 = this.trackColor;
                Function0 function0 = this.onClick;
                Function1 function1 = this.onCheckedChange;
                ProgressIndicator.draw(f3, f4, this.radius, changed, j3, j4, composer, modifier2, function0, function1, this.checked);
                return Unit.INSTANCE;
        }
    }
}
