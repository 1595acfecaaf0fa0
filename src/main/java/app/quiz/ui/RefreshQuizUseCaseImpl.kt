package app.quiz.ui

import app.data.retry.PreferencesSource
import app.data.retry.PreferencesStore
import app.data.retry.QuestionnaireLoader
import app.data.retry.QuestionnaireSaver
import app.data.retry.RepositoryHolder

class RefreshQuizUseCaseImpl(
    private val getQuizInteractor: QuestionnaireLoader,
    private val getLastQuizUpdateDateInteractor: PreferencesStore,
    private val setLastQuizUpdateDateInteractor: PreferencesSource,
    private val updateQuizProgressInteractor: QuestionnaireSaver,
    private val dropQuizCacheInteractor: RepositoryHolder,
) : QuizzesModuleInterface {
    override suspend fun refreshQuiz() {
        // Always loads online, and no failure is caught here, so errors reach the caller.
        val quiz = getQuizInteractor.loadQuestionnaire(offline = false)
        val baseQuiz =
            quiz.copy(
                id = quiz.questions.first().questionId,
                questions =
                    quiz.questions.map {
                        // Clears every answer so the saved quiz starts unanswered.
                        it.copy(userAnswers = emptyList(), isAnswered = false, isUserAnswerCorrect = false)
                    },
            )

        updateQuizProgressInteractor.saveQuestionnaire(
            quiz = baseQuiz,
        )
    }
}
