package app.ui.status;

import Y.o_2;
import Y.p_2;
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
        o_2 composer = (o_2) obj;
        int intValue = ((Number) obj2).intValue();
        // The list is skipped only when the masked bits equal 2 and F() is true. For example, 2 &
        // 11 = 2 depends on F(), while 3 & 11 = 3 always draws.
        if ((intValue & 11) != 2 || !((p_2) composer).F()) {
            StatusComposables.AnimatedItemList(0, composer, this.state.extendedInfo, null, this.enabled);
        } else {
            ((p_2) composer).T();
        }
        return Unit.INSTANCE;
    }
}
