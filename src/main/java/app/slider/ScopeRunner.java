package app.slider;

import app.coroutines.state.CoroutineState;
import app.dispatch.LicensesContent;
import app.ui.interaction.CollectLambda;
import kotlin.Unit;
import app.coroutines.impl.SuspendLambda;

public interface ScopeRunner {
    static Object collectWith(WheelPickerState owner,
                              SuspendLambda block) {
        LicensesContent dispatch = LicensesContent.Default;
        CollectLambda drag = new CollectLambda(2, null);

        Object result = owner.draggableState.drag(dispatch, drag, block);
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED is passed through so the caller suspends. Any other result collapses
        // to Unit.
        return result == coroutineState ? result : Unit.INSTANCE;
    }
}
