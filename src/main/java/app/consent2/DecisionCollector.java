/*
 * Suspend lambda that reads the quiz card from the current HomeState and sends a navigation effect
 * that depends on whether a question is already in progress. invoke copies the view model into a
 * fresh instance for each call, binds the transaction and runs it at once. The body never
 * suspends.
 */
package app.consent2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.home2.BuilderEffect;
import app.home2.HomeState;
import app.mvi.StateViewModel;
import kotlinx.coroutines.CoroutineScope;
import app.ui.NavAction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import functions.ComposeSlotTriple;
import kotlin.Unit;
import kotlin.ResultKt;

public final class DecisionCollector extends SuspendLambda implements ComposeSlotTriple {
    public StateViewModel.Transaction collector;
    public final MainScreenViewModel self;

    public DecisionCollector(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(3, continuation);
        this.self = mainScreenViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StateViewModel.Transaction transaction = (StateViewModel.Transaction) obj;
        CoroutineScope coroutineScope = (CoroutineScope) obj2;
        Continuation continuation = (Continuation) obj3;
        DecisionCollector decisionCollector = new DecisionCollector(this.self, continuation);
        decisionCollector.collector = transaction;
        return decisionCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StateViewModel.Transaction transaction = this.collector;
        // The state is cast to HomeState, so a transaction over any other state type throws
        // ClassCastException here.
        HomeState.QuizCard quizCard = ((HomeState) transaction.getState()).quizzes;
        // If there is no quiz card, no effect is sent at all.
        if (quizCard == null) {
            return Unit.INSTANCE;
        }
        // With no current question, the card itself is passed to NavAction. Once a question id is
        // set, a NewChallenge target is sent instead.
        if (quizCard.currentQuestionId == null) {
            StateViewModel.sendEffect(this.self, transaction, new BuilderEffect.NavigationEffect(new NavAction(quizCard, 15)));
        } else {
            StateViewModel.sendEffect(this.self, transaction, new BuilderEffect.NavigationEffect(new NewChallenge(1)));
        }
        return Unit.INSTANCE;
    }
}
