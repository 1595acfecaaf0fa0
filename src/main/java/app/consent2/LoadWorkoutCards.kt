/*
 * Started by LoadHomeData when the dailyQuiz flag is on, using the shared transaction.
 * invokeSuspend catches any failure from MainScreenViewModel.loadDailyQuiz and asks HttpErrors for
 * its status code. On a 404 it suspends again to store today's date in the quiz repository before
 * resetting the card with CardReducer(14). A successful load returns without any reduce.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consent2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import datastore.DateValues
import kotlin.coroutines.intrinsics.CoroutineSingletons
import java.time.LocalDate
import app.mvi.StateViewModel
import quizzes.QuizzesModule
import reducers.CardReducer
import results.Result
import kotlin.createFailure
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import util.HttpErrors

/**
 * Loads the quiz section. When the server answers 404, today's date is stored
 * before the card is reset; any other failure only resets the card.
 */
class LoadWorkoutCards(
    @JvmField val viewModel: MainScreenViewModel,
    @JvmField val cardState: StateViewModel<*, *, *>.Transaction,
    @JvmField val showAll: Boolean,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation, Any?> {
    /**
     * Keeps the transaction across the date write, so label 2 can reduce it after resuming.
     */
    @JvmField var cardState2: StateViewModel<*, *, *>.Transaction? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation): Any? {
        return (create(coroutineScope, continuation) as LoadWorkoutCards).invokeSuspend(Unit)
    }

    override fun create(obj: Any?, continuation: Continuation): Continuation {
        return LoadWorkoutCards(viewModel, cardState, showAll, continuation)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var stateSetter = this.cardState
        // Label 2 is the resumption after the date write; a failed write is rethrown here, so the
        // card reset is skipped.
        if (this.label == 2) {
            stateSetter = this.cardState2!!
            kotlin.Result<Any?>(obj).throwOnFailure()
        } else {
            val outcome: Any? = when (this.label) {
                0 -> {
                    kotlin.Result<Any?>(obj).throwOnFailure()
                    try {
                        this.label = 1
                        if (MainScreenViewModel.loadDailyQuiz(viewModel, stateSetter, showAll, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        Unit
                    } catch (th: Throwable) {
                        createFailure(th)
                    }
                }
                1 -> {
                    try {
                        // A failure delivered on resumption is captured the same way as one thrown
                        // at label 0.
                        kotlin.Result<Any?>(obj).throwOnFailure()
                        Unit
                    } catch (th: Throwable) {
                        createFailure(th)
                    }
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // No error means loadDailyQuiz finished, so nothing is reset.
            val error = Result.exceptionOrNull(outcome) ?: return Unit
            if (HttpErrors.statusCode(error) == 404) {
                this.result = outcome
                this.cardState2 = stateSetter
                // Set before writeDate, so a suspended write resumes into the label 2 branch.
                this.label = 2
                val refreshQuiz = (viewModel.quizzesModule as QuizzesModule).refreshQuiz
                val date = LocalDate.now()
                var written = DateValues.writeDate(refreshQuiz.repository.quizDate, date, this)
                // Any non-suspended return is treated as Unit, so only COROUTINE_SUSPENDED returns
                // early; otherwise the reduce runs at once.
                if (written !== coroutineSuspended) {
                    written = Unit
                }
                if (written === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
        }
        // Reached for every failure: after the date write for a 404, and directly for any other
        // status code.
        stateSetter.reduce(CardReducer(14))
        return Unit
    }
}
