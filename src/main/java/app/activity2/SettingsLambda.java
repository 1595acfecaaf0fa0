/*
 * Keeps the four values, the Modifier and the changed mask from one StatsRow call, so that invoke
 * can repeat that exact call with whatever Composer it is given.
 */
package app.activity2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Calls StatsRow again with the arguments captured at construction.
 */
public final class SettingsLambda implements Function2 {
    public final boolean enabled;
    public final long duration;
    public final int mode;
    public final int padding;
    public final Modifier style;
    public final int changed;

    public SettingsLambda(boolean isEnabled, long totalDuration, int elapsedHours, int remainingMinutes, Modifier modifier, int i) {
        this.enabled = isEnabled;
        this.duration = totalDuration;
        this.mode = elapsedHours;
        this.padding = remainingMinutes;
        this.style = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only checked to be non-null through getClass; its value is not
        // used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in bit 0 marks the repeated call as forced so StatsRow does not skip it.
        // updateChangedFlags then converts the stored mask for reuse.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier style = this.style;
        // The trailing 0 is the defaults mask, meaning every argument is passed explicitly.
        WorkoutComponentsKt.StatsRow(this.enabled, this.duration, this.mode, this.padding, style, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
