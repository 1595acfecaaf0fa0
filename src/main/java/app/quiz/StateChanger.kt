package app.quiz

import app.answer.Quiz
import app.quiz2.QuizState

/**
 * The quiz screen's state for a loaded [quiz]: the question at [index] on screen, whether it is the
 * last one ([isLast]), and the index of the last question.
 */
class StateChanger(
    private val quiz: Quiz,
    private val index: Int,
    private val isLast: Boolean,
) : (QuizState, QuizState) -> QuizState {
    override fun invoke(receiver: QuizState, state: QuizState): QuizState = state.copy(
        currentQuestion = quiz.questions[index],
        currentQuestionIndex = index,
        isLastQuestion = isLast,
        lastQuestionIndex = quiz.questions.lastIndex,
    )
}
