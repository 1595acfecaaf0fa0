/*
 * Three-argument coroutine body that moves a quiz forward by one question inside a state
 * Transaction. renderThree builds a fresh collector carrying the transaction and runs it at once.
 * invokeSuspend reads the current QuizState index, applies either EventHandlerLambda variant 2 or
 * a MultiLambda through modify, and then logs the screen load with the same transaction.
 */
package app.quiz;

import app.answer.Quiz;
import app.compose.MultiLambda;
import app.coroutine.Continuation;
import app.coroutines.SuspendLambda;
import app.coroutines.state.CoroutineState;
import app.list.ListFactory;
import app.mvi.StateViewModel.Transaction;
import app.quiz2.QuizState;
import app.reminder.concurrency.CoroutineScope;
import app.result.ResultKt;
import functions.ComposeSlotTriple;

import kotlin.Unit;

public final class PageAdvanceCollector extends SuspendLambda implements ComposeSlotTriple {
    public final QuizViewModel viewModel;
    /**
     * Set by renderThree on the new instance. It is null on an instance built only through the
     * constructor.
     */
    public Transaction state;

    public PageAdvanceCollector(QuizViewModel viewModel, Continuation completion) {
        super(3, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object renderThree(Object transaction, Object scope, Object completion) {
        Transaction current = (Transaction) transaction;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        PageAdvanceCollector collector = new PageAdvanceCollector(this.viewModel, continuation);
        collector.state = current;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Transaction transaction = this.state;
        // Example: index 4 in a 5-question quiz gives nextIndex 5, which is not below 5, so the
        // EventHandlerLambda branch runs. Index 3 gives 4, so the MultiLambda branch runs instead.
        int nextIndex = ((QuizState)transaction.currentState()).getCurrentQuestionIndex() + 1;
        QuizViewModel model = this.viewModel;
        Quiz quiz = model.getQuiz();
        if (nextIndex >= ListFactory.size(quiz.getQuestions())) {
            transaction.modify(new EventHandlerLambda(2, model));
        } else {
            transaction.modify(new MultiLambda(model, 1, transaction));
        }

        // Runs on both branches, after modify has been called.
        model.logScreenLoad(transaction);
        return Unit.INSTANCE;
    }
}
