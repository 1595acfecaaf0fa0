/*
 * Suspend lambda that applies a StateUpdateFunction built from a Boolean to the given transaction.
 * invoke unboxes the value, binds it and the transaction to a fresh instance, and runs that
 * instance without suspending.
 */
package app.consent2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.course.player.StateUpdateFunction;
import app.mvi.StateViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import functions.ComposeSlotTriple;
import kotlin.Unit;
import kotlin.ResultKt;

public final class FlagUpdateCollector extends SuspendLambda implements ComposeSlotTriple {
    public StateViewModel.Transaction collector;
    public boolean flag;

    /**
     * The arity goes straight to SuspendLambda; invoke always uses 3 for its copies.
     */
    public FlagUpdateCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StateViewModel.Transaction transaction = (StateViewModel.Transaction) obj;
        // Auto-unboxing throws NullPointerException on a null value and ClassCastException on a
        // value that is not a Boolean.
        boolean booleanValue = (Boolean) obj2;
        Continuation continuation = (Continuation) obj3;
        FlagUpdateCollector flagUpdateCollector = new FlagUpdateCollector(3, continuation);
        flagUpdateCollector.collector = transaction;
        flagUpdateCollector.flag = booleanValue;
        return flagUpdateCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StateViewModel.Transaction transaction = this.collector;
        boolean z = this.flag;
        // The flag and the constant 3 are both handed to StateUpdateFunction.
        transaction.modify(new StateUpdateFunction(z, 3));
        return Unit.INSTANCE;
    }
}
