/*
 * Composable restart wrapper that calls EventScreen again with the captured first, second and flag
 * values. The incoming int is ignored. Instead, the captured changed flags, with bit 1 forced on,
 * are passed through updateChangedFlags.
 */
package app.selnoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int first;
    public final int second;
    public final boolean flag;
    public final int changed;

    public ScreenContentLambda(int first, int second, boolean flag, int changed) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a captured changed of 6 becomes 7 before updateChangedFlags is applied.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ScreenComponentsKt.EventScreen(this.first, this.second, this.flag, $composer, $changed);
        return Unit.INSTANCE;
    }
}
