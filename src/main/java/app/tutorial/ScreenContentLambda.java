/*
 * Restartable composable body that calls one of five PlaybackSettingsKt dialog functions again
 * with the captured title and label ids, modifier and two callbacks. classId chooses the dialog: 0
 * top wide, 1 seek left, 2 seek bottom, 3 top end, any other value seek top. Every branch reuses
 * the stored change flags rather than the incoming integer.
 */
package app.tutorial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int classId;
    /**
     * Change flags captured from the caller when the lambda was built, replayed on each restart.
     */
    public final int $changed;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int labelId;
    public final int titleId;

    public ScreenContentLambda(int titleId, int labelId, Modifier modifier, Function0 function0, Function0 function02, int i3, int i4) {
        this.classId = i4;
        this.titleId = titleId;
        this.labelId = labelId;
        this.modifier = modifier;
        this.onClick = function0;
        this.onDismiss = function02;
        this.$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing in bit 0 (e.g. 4 | 1 = 5) makes the restarted dialog recompose rather than
                // skip.
                PlaybackSettingsKt.ShowTopWideDialog(this.titleId, this.labelId, this.modifier, this.onClick, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PlaybackSettingsKt.ShowSeekLeftDialog(this.titleId, this.labelId, this.modifier, this.onClick, this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                PlaybackSettingsKt.ShowSeekBottomDialog(this.titleId, this.labelId, this.modifier, this.onClick, this.onDismiss, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                PlaybackSettingsKt.ShowTopEndDialog(this.titleId, this.labelId, this.modifier, this.onClick, this.onDismiss, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Like case 0, this variant takes one more trailing argument, always 0 here.
                PlaybackSettingsKt.ShowSeekTopDialog(this.titleId, this.labelId, this.modifier, this.onClick, this.onDismiss, composer5, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
