/*
 * Suspend lambda that takes a state transaction and sends one navigation effect through the main
 * screen view model, carrying the exit point it was built with. invoke makes a fresh copy for each
 * call, so each call runs on its own instance. The copy finishes without suspending.
 */
package app.consent2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.cyvofen.ui.NavigationCommand;
import app.home2.BuilderEffect;
import app.mvi.StateViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import functions.ComposeSlotTriple;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ConsentUpdateCollector extends SuspendLambda implements ComposeSlotTriple {
    public StateViewModel.Transaction collector;
    /**
     * Fixed at construction and copied into every instance that invoke makes.
     */
    public final int $exitPoint;
    public final MainScreenViewModel self;

    public ConsentUpdateCollector(MainScreenViewModel mainScreenViewModel, int i, Continuation continuation) {
        super(3, continuation);
        this.self = mainScreenViewModel;
        this.$exitPoint = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StateViewModel.Transaction transaction = (StateViewModel.Transaction) obj;
        CoroutineScope coroutineScope = (CoroutineScope) obj2;
        // The scope argument is not used; only the transaction and the continuation reach the new
        // instance.
        Continuation continuation = (Continuation) obj3;
        ConsentUpdateCollector consentUpdateCollector = new ConsentUpdateCollector(this.self, this.$exitPoint, continuation);
        consentUpdateCollector.collector = transaction;
        return consentUpdateCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // NavigationCommand takes the exit point and the constant 1, and the effect goes out on
        // the given transaction.
        StateViewModel.sendEffect(this.self, this.collector, new BuilderEffect.NavigationEffect(new NavigationCommand(this.$exitPoint, 1)));
        return Unit.INSTANCE;
    }
}
