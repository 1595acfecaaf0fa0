/*
 * Replays one of two composables, chosen by kind. The constructor used sets kind; the two
 * constructors differ only in whether modifier or trackColor comes second. Kind 0 calls
 * SelectableBox.draw and any other kind calls ScreenComposables3.spacedBox. Both get the same
 * argument list: strokeWidth, progress, the updated changed mask, trackColor, indicatorColor, the
 * composer and the modifier.
 */
package app.ui.internal;

import app.ui6.ScreenComposables3;
import app.ui6.SelectableBox;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorComposeWrapper extends Lambda implements Function2 {
    /**
     * 0 selects SelectableBox.draw; any other value selects ScreenComposables3.spacedBox.
     */
    public final int kind;
    public final float strokeWidth;
    public final long trackColor;
    public final Modifier modifier;
    public final float progress;
    public final long indicatorColor;
    public final int $changed;

    public IndicatorComposeWrapper(float strokeWidth, long trackColor, Modifier modifier, float progress, long indicatorColor, int changed) {
        super(2);
        this.kind = 0;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.modifier = modifier;
        this.progress = progress;
        this.indicatorColor = indicatorColor;
        this.$changed = changed;
    }

    /**
     * Fills the same fields as the first constructor, taking modifier before trackColor; only kind
     * differs.
     */
    public IndicatorComposeWrapper(float strokeWidth, Modifier modifier, long trackColor, float progress, long indicatorColor, int changed) {
        super(2);
        this.kind = 1;
        this.strokeWidth = strokeWidth;
        this.modifier = modifier;
        this.trackColor = trackColor;
        this.progress = progress;
        this.indicatorColor = indicatorColor;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object compose, Object i) {
        int k = this.kind;
        Composer composer2 = (Composer) compose;
        switch (k) {
            case 0:
                ((Number) i).intValue();
                // Sets the lowest changed bit before updateChangedFlags, forcing the replayed call
                // to recompose.
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                long j = this.trackColor;
                SelectableBox.draw(this.strokeWidth, this.progress, changed1, j, this.indicatorColor, composer2, this.modifier);
                return Unit.INSTANCE;
            default:
                ((Number) i).intValue();
                // Same mask handling as kind 0.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Modifier modifier3 = this.modifier;
                long j2 = this.trackColor;
                ScreenComposables3.spacedBox(this.strokeWidth, this.progress, changed2, j2, this.indicatorColor, composer2, modifier3);
                return Unit.INSTANCE;
        }
    }
}
