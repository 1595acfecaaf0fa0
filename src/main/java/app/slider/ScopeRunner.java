/*
 * Provides collectWith, which calls stopScroll on the picker's scrollable state at default
 * priority and passes the continuation through. It returns the suspension marker when stopScroll
 * suspends and Unit for any other result.
 */
package app.slider;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollExtensionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public interface ScopeRunner {
    static Object collectWith(WheelPickerState owner,
                              Continuation block) {
        MutatePriority dispatch = MutatePriority.Default;
        // An empty scroll at default priority: it waits for, or cancels, any running scroll.

        Object result = ScrollExtensionsKt.stopScroll(owner.getScrollableState(), dispatch, block);
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result == coroutineState ? result : Unit.INSTANCE;
    }
}
