/*
 * Sends the user's quiz progress through SeriesRepository.updateQuiz: the quiz id, the current
 * question id and each question's answers.
 */
package app.data.retry

import app.answer.Quiz
import api.quiz.UpdateQuestionApiModel
import api.quiz.UpdateQuizRequest
import repository.SeriesRepository

internal class QuestionnaireSaver(
    private val repository: SeriesRepository
) {

    suspend fun saveQuestionnaire(quiz: Quiz) {
        // A question with null userAnswers is sent with an empty list, so the request holds one
        // entry per question.
        repository.updateQuiz(
           request = UpdateQuizRequest(
                id = quiz.id,
                currentQuestionId = quiz.currentQuestionId,
                questions = quiz.questions.map { question ->
                    UpdateQuestionApiModel(
                        questionId = question.questionId,
                        userAnswers = question.userAnswers?.toList()?: emptyList(),
                    )
                }
            )
        )
    }
}
