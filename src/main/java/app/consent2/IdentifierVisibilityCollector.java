/*
 * Starts two concurrent collections in the given scope, both feeding the same state transaction.
 * One follows the user repository's user flow and the other follows the debug setting stored under
 * is_need_to_show_identifiers. invoke binds the transaction and scope to a fresh instance and runs
 * it. The body only launches the jobs and returns without waiting for either one.
 */
package app.consent2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.debugmenu2.DebugMenuRepository;
import app.mvi.StateViewModel;
import app.notification.PrefsFlowCollector;
import app.notification.PrefsValueReader;
import app.prefs5.DebugSettings;
import kotlinx.coroutines.CoroutineScope;
import app.ui6.ScreenHelpers;
import app.user2.GetUserFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.coroutines.FileUriFlow;
import app.coroutines.Flow2;
import flows.FlowOperators;
import functions.ComposeSlotTriple;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;

public final class IdentifierVisibilityCollector extends SuspendLambda implements ComposeSlotTriple {
    public StateViewModel.Transaction collector;
    public CoroutineScope scope;
    public final MainScreenViewModel self;

    public IdentifierVisibilityCollector(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(3, continuation);
        this.self = mainScreenViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StateViewModel.Transaction transaction = (StateViewModel.Transaction) obj;
        CoroutineScope coroutineScope = (CoroutineScope) obj2;
        Continuation continuation = (Continuation) obj3;
        IdentifierVisibilityCollector identifierVisibilityCollector = new IdentifierVisibilityCollector(this.self, continuation);
        identifierVisibilityCollector.collector = transaction;
        identifierVisibilityCollector.scope = coroutineScope;
        return identifierVisibilityCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StateViewModel.Transaction transaction = this.collector;
        CoroutineScope coroutineScope = this.scope;
        MainScreenViewModel mainScreenViewModel = this.self;
        // The user flow goes to SelectedFlowCollector together with the transaction, and it is
        // started in the scope with EmptyCoroutineContext as the added context.
        GetUserFlow userFlow = mainScreenViewModel.userRepository.getUserFlow();
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        ScreenHelpers.asyncJob$default(coroutineScope, emptyContext, null, new SelectedFlowCollector(userFlow, false, null, transaction), 2);
        // debugMenuInterface is cast to DebugMenuRepository, so any other implementation throws
        // ClassCastException here.
        DebugSettings debugSettings = ((DebugMenuRepository) mainScreenViewModel.debugMenuInterface).prefsManager;
        PrefsValueReader prefsValueReader = new PrefsValueReader(debugSettings, 1);
        // The preference flow reads its key from the settings store through a PrefsValueReader.
        // LatestFlowCollector then collects it on the same transaction.
        PrefsFlowCollector prefsFlowCollector = new PrefsFlowCollector(debugSettings.store, prefsValueReader, "is_need_to_show_identifiers", null);
        Flow2 identifiersFlow = FlowOperators.asFlow(new FileUriFlow(prefsFlowCollector));
        // Both jobs are started before the method returns, the user flow first, but they then run
        // independently and neither job handle is kept.
        ScreenHelpers.asyncJob$default(coroutineScope, emptyContext, null, new LatestFlowCollector(identifiersFlow, false, null, transaction), 2);
        return Unit.INSTANCE;
    }
}
