/*
 * Composable lambda that renders the filled workout state's extended info as an AnimatedItemList,
 * passing enabled through, unless the composer can skip this group.
 */
package app.ui.status;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalComposable implements Function2 {
    public final boolean enabled;
    public final WorkoutState.Filled state;

    public ConditionalComposable(boolean enabled, WorkoutState.Filled filled) {
        this.enabled = enabled;
        this.state = filled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // 11 masks bits 0, 1 and 3. The body is skipped only when those bits equal exactly 2 and
        // getSkipping() is true. For example, 2 while skipping jumps to the group end, and 3 or 10
        // always renders.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            StatusComposables.INSTANCE.AnimatedItemList(this.state.getExtendedInfo(), null, this.enabled, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
