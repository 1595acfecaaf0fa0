/*
 * Drives a quiz screen through events. Load fetches the questionnaire, keeps the result in quiz,
 * and puts an editable copy of its questions in questions. Answer and next events then change that
 * copy and the screen state. Finish and quit build a snapshot from quiz, the edited questions and
 * the current question id, save it and send a navigation effect. Reload hands the same snapshot to
 * a WorkManager job. Load must fill questions before any index-based event arrives. Each action is
 * logged to analytics before its change, and each screen load is logged after it.
 */
package app.quiz

import analytics.AnalyticsTracker
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.answer.Question
import app.answer.Quiz
import app.data.retry.PreferencesHolder
import app.data.retry.QuestionnaireLoader
import app.data.retry.QuestionnaireSaver
import app.datastore2.writeValue
import app.mvi.SideEffect
import app.mvi.StateViewModel
import app.quiz.ui.QuizEnvironment
import app.quiz2.NavigateToDestination
import app.quiz2.Load
import app.quiz2.OnAnswerClick
import app.quiz2.OnBackClick
import app.quiz2.OnCloseClick
import app.quiz2.OnContinueClick
import app.quiz2.OnFinishClick
import app.quiz2.OnNextClick
import app.quiz2.OnQuizQuitClick
import app.quiz2.OnReloadClick
import app.quiz2.QuizEvent
import app.quiz2.QuizState
import app.quiz2.ShowErrorToast
import app.navigation.compose.Destination
import app.plan.hidden.QuizQuitDestination
import app.ui.strings.ErrorString
import com.bralerio.quizzes.workers.UpdateQuizProgressWorker
import app.error.AppError
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

internal class QuizViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val updateQuizProgressInteractor: QuestionnaireSaver,
    private val setLastQuizUpdateDateInteractor: PreferencesHolder,
    private val getQuizInteractor: QuestionnaireLoader,
    private val workManager: WorkManager,
    val environment: QuizEnvironment,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<QuizState, QuizEvent, SideEffect>(QuizState.Initial, dispatcher) {

    /**
     * Holds the quiz as last loaded. Quit compares the edited snapshot against it, and the
     * interrupt and analytics events read its type and title.
     */
    var quiz: Quiz = Quiz.EMPTY
        private set
    /**
     * Working list of questions. Answered questions are swapped in here by index, and snapshots
     * are built from this list rather than from quiz.questions.
     */
    private var questions: ArrayList<Question> = java.util.ArrayList()

    init {
        // Dispatching Load at construction starts fetching before the screen sends any event.
        handleEvent(Load)
    }

    override fun Transaction.onError(
        appError: AppError
    ) {
        // Turns the error into a toast effect and leaves the screen state unchanged.
        val message = ErrorString(appError)
        sendEffect(ShowErrorToast(message))
    }

    override fun Transaction.onLoading(
        isLoading: Boolean
    ) {
        modify { it.copy(loading = isLoading) }
    }

    override fun Transaction.handleEvent() {
        when (val event = event) {
            Load -> {
                // The fields below are assigned inside this block, which runs on
                // Dispatchers.Main.immediate.
                launchInTransaction(Dispatchers.Main.immediate) {
                    val newQuiz = getQuizInteractor.loadQuestionnaire(false)

                    // Copying the list means later in-place edits leave newQuiz.questions, and so
                    // quiz.questions, as loaded. This lets the quit check see the edits.
                    questions = java.util.ArrayList(newQuiz.questions)
                    quiz = newQuiz

                    // True when the saved current id is the last question's id. last() needs at
                    // least one question.
                    val isLastSelected = newQuiz.questions.last().questionId == newQuiz.currentQuestionId
                    // A null current id, or an id missing from the list, starts at index 0.
                    val currentQuestionIndex = newQuiz.currentQuestionId?.let { currentQuestionId ->
                        newQuiz.questions.indexOfFirst { it.questionId == currentQuestionId }.takeIf { it >= 0 }
                    } ?: 0

                    // The screen is logged only after modify, so the event reads the newly loaded
                    // question.
                    modify { ItemStateMapper(newQuiz, currentQuestionIndex, isLastSelected).invoke(it) as QuizState }
                    logScreenLoad(this)
                }
            }

            OnCloseClick -> {
                // Closing and going back both open the same interrupt sheet.
                showInterruptSheet(this)
            }

            OnBackClick -> {
                showInterruptSheet(this)
            }

            OnFinishClick -> {
                // Logging comes first, so the event still describes the question as it was.
                logQuestionAction(this, "finish")
                launchInTransaction(showLoading = true) {
                    // Stores today's date as the last update date before the progress is saved.
                    writeValue(setLastQuizUpdateDateInteractor.preferences.dataStore2, LocalDate.now())

                    val updatedQuiz = quiz.copy(
                        questions = questions,
                        currentQuestionId = currentState().currentQuestion.questionId,
                    )

                    updateQuizProgressInteractor.saveQuestionnaire(updatedQuiz)
                    // Navigation happens only after the save call returns.
                    fetchQuizState(this)
                }
            }

            OnNextClick -> {
                logQuestionAction(this, "next")
                launchInTransaction {
                    // For example, with five questions and index 3, nextIndex is 4, which is the
                    // lastIndex, so isLastQuestion becomes true. Indexing needs nextIndex to be at
                    // most lastIndex.
                    val nextIndex = currentState().currentQuestionIndex + 1
                    modify { it.copy(currentQuestion = questions[nextIndex], currentQuestionIndex = nextIndex, isLastQuestion = nextIndex == questions.lastIndex) }
                    logScreenLoad(this)
                }
            }

            OnContinueClick.INSTANCE -> {
                // Continue only records the choice and changes no state.
                logInterruptAction(this, "continue")
            }

            OnQuizQuitClick.INSTANCE -> {
                logInterruptAction(this, "quit")
                launchInTransaction(showLoading = true) {
                    val updatedQuiz = quiz.copy(
                        questions = questions,
                        currentQuestionId = currentState().currentQuestion.questionId,
                    )

                    // Persist and reload only when the progress actually changed
                    if (updatedQuiz != quiz) {
                        updateQuizProgressInteractor.saveQuestionnaire(updatedQuiz)
                        getQuizInteractor.loadQuestionnaire(true)
                    }

                    // The navigation effect is sent whether or not anything was saved.
                    sendEffect(NavigateToDestination(NavGraphRegistrar(2, this@QuizViewModel)))
                }
            }

            is OnAnswerClick -> {
                // One answer becomes a one-item set, so it counts as correct only when the correct
                // set is exactly that id. For example, correct {3} with pick 3 gives true, but
                // correct {3, 4} gives false.
                val selectedAnswers = listOf(event.userAnswer)

                logQuestionAction(this, "answer")
                launchInTransaction {
                    val currentQuestionIndex = currentState().currentQuestionIndex
                    val question = questions[currentQuestionIndex]
                    val correctAnswers = currentState().currentQuestion.correctAnswers
                    val userAnswerIds = selectedAnswers.map { it.id }.toSet()

                    val answeredQuestion = question.copy(
                        userAnswers = userAnswerIds,
                        isAnswered = true,
                        isUserAnswerCorrect = correctAnswers == userAnswerIds,
                    )

                    // Removing and re-adding at the same index keeps the question order while
                    // replacing the entry with its answered copy.
                    questions.removeAt(currentQuestionIndex)
                    questions.add(currentQuestionIndex, answeredQuestion)

                    modify {
                        // Same rule as the answer handler: the picked ids must equal the correct
                        // set exactly; only the current question changes.
                        val userAnswersSet = selectedAnswers.map { answer -> answer.id }.toSet()
                        it.copy(
                            currentQuestion = it.currentQuestion.copy(
                                isAnswered = true,
                                isUserAnswerCorrect = it.currentQuestion.correctAnswers == userAnswersSet,
                            ),
                        )
                    }
                    // Logged after the update, so this reports the answer screen with a correct or
                    // incorrect result.
                    logScreenLoad(this)
                }
            }

            OnReloadClick -> {
                // This runs directly, not in launchInTransaction. The snapshot is built at once
                // from the current edits.
                val updatedQuiz = quiz.copy(
                    questions = questions,
                    currentQuestionId = currentState().currentQuestion.questionId,
                )

                // Upload the progress in the background once a network connection is available
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // The snapshot travels to the worker as JSON under the key "quiz".
                val inputData = Data.Builder()
                    .putString("quiz", Json.encodeToString(Quiz.serializer(), updatedQuiz))
                    .build()
                val request = OneTimeWorkRequest.Builder(UpdateQuizProgressWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .build()

                // REPLACE means a request still pending under this unique name is replaced, so
                // only the latest snapshot is uploaded.
                workManager.enqueueUniqueWork(
                    "update_quiz_progress",
                    ExistingWorkPolicy.REPLACE,
                    request,
                )
            }
        }
    }

    private suspend fun fetchQuizState(transaction: Transaction) {
        // The environment's pending check chooses which of the two destinations the effect
        // carries.
        val isQuizPending = environment.isQuizPending()

        val destination = if (isQuizPending) {
            NavGraphRegistrar(0, this)
        } else {
            NavGraphRegistrar(1, this)
        }

        transaction.sendEffect(NavigateToDestination(destination))
    }

    /**
     * Picks the answer or question screen event from isAnswered. The linked map keeps its
     * parameters in insertion order.
     */
    fun logScreenLoad(
        transaction: Transaction,
    ) {
        with(transaction.currentState()) {
            val screenName = if (currentQuestion.isAnswered) {
                "quiz_answer__screen__load"
            } else {
                "quiz_question__screen__load"
            }

            val analyticsParameters = linkedMapOf(
                "quiz_plan" to quiz.quizType,
                "quiz_name" to quiz.quizTitle,
                "quiz_question_id" to currentQuestion.questionId,
                "quiz_question" to currentQuestion.question,
            )

            if (currentQuestion.isAnswered) {
                // Added only for answered questions, so unanswered loads carry no quiz_answer
                // entry.
                analyticsParameters["quiz_answer"] = if (currentQuestion.isUserAnswerCorrect) {
                    "correct"
                } else {
                    "incorrect"
                }
            }

            analyticsTracker.trackEvent(
                event = screenName, params = analyticsParameters
            )
        }
    }

    /**
     * Logs a close action, then the sheet load, then sends navigation to the quit destination. The
     * sheet event reports quiz.currentQuestionId, the id from the last load, not the question
     * currently on screen.
     */
    private fun showInterruptSheet(
        transaction: Transaction,
    ) {
        logQuestionAction(transaction, action = "close")
        analyticsTracker.trackEventWithPairs(
            "quiz_interrupt__bottom_sheet__load",
            "quiz_plan" to quiz.quizType,
            "quiz_question_id" to quiz.currentQuestionId,
            "quiz_name" to quiz.quizTitle,
        )
        transaction.sendEffect(NavigateToDestination(Destination { QuizQuitDestination.instance.navigate(it) }))
    }

    private fun logInterruptAction(
        transaction: Transaction,
        action: String,
    ) {
        // Unlike the sheet load event, this reads the question id from the current state.
        with(transaction) {
            analyticsTracker.trackEventWithPairs(
                "quiz_interrupt__action__click",
                "action" to action,
                "quiz_plan" to quiz.quizType,
                "quiz_question_id" to currentState().currentQuestion.questionId,
                "quiz_name" to quiz.quizTitle,
            )
        }
    }

    /**
     * Callers run this before changing state, so it describes the question as it was. For example,
     * an answer click on an unanswered question logs quiz_question__action__click without
     * quiz_answer.
     */
    private fun logQuestionAction(
        transaction: Transaction,
        action: String,
    ) {
        with(transaction.currentState()) {
            val screenName = if (currentQuestion.isAnswered) {
                "quiz_answer__action__click"
            } else {
                "quiz_question__action__click"
            }

            val analyticsParameters = linkedMapOf(
                "action" to action,
                "quiz_plan" to quiz.quizType,
                "quiz_name" to quiz.quizTitle,
                "quiz_question_id" to currentQuestion.questionId,
                "quiz_question" to currentQuestion.question,
            )

            if (currentQuestion.isAnswered) {
                analyticsParameters["quiz_answer"] = if (currentQuestion.isUserAnswerCorrect) {
                    "correct"
                } else {
                    "incorrect"
                }
            }

            analyticsTracker.trackEvent(
                event = screenName, params = analyticsParameters
            )
        }
    }

    companion object {
        const val UNSET_INDEX = 0
    }
}
