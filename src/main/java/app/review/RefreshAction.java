/*
 * Function0 reference that resets a SnackbarState and then starts its refresh coroutine; the
 * SnackbarState comes from field e of the base class.
 */
package app.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import viewmodel.CoroutineViewModel;
import zj.o_2;

public final class RefreshAction extends o_2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SnackbarState snackbarState = (SnackbarState) this.e;
        // The state is set from the current stateFlow value before the launch, so the new value is
        // in place when RefreshLambda is created and launched.
        snackbarState.setState((Integer) snackbarState.stateHolder.stateFlow.getValue());
        // RefreshLambda gets null as its continuation, and each invoke starts a new launch.
        CoroutineViewModel.launch$default(snackbarState, null, false, null, new RefreshLambda(snackbarState, null), 7);
        return Unit.INSTANCE;
    }

    public RefreshAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
