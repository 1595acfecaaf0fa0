/*
 * Reloads the quiz from its loader and saves it back as progress with every answer cleared.
 */
package app.quiz.ui

import app.data.retry.PreferencesStore
import app.data.retry.QuestionnaireLoader
import app.data.retry.QuestionnaireSaver
import app.data.retry.RepositoryHolder

internal class RefreshQuizUseCaseImpl(
    private val getQuizInteractor: QuestionnaireLoader,
    private val getLastQuizUpdateDateInteractor: PreferencesStore,
    internal val setLastQuizUpdateDateInteractor: app.data.retry.PreferencesHolder,
    private val updateQuizProgressInteractor: QuestionnaireSaver,
    private val dropQuizCacheInteractor: RepositoryHolder,
) : QuizzesModuleInterface {
    override suspend fun refreshQuiz() {
        val quiz = getQuizInteractor.loadQuestionnaire(forceReload = true)
        // The quiz id is replaced by the first question's questionId. first() throws
        // NoSuchElementException when the loaded quiz has no questions.
        val baseQuiz =
            quiz.copy(
                id = quiz.questions.first().questionId,
                questions =
                    quiz.questions.map {
                        // Each question is reset to unanswered, with no user answers and not
                        // correct, so the saved progress starts blank.
                        it.copy(userAnswers = emptySet(), isAnswered = false, isUserAnswerCorrect = false)
                    },
            )

        updateQuizProgressInteractor.saveQuestionnaire(
            quiz = baseQuiz,
        )
    }
}
