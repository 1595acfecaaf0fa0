/*
 * Turns the quiz that SeriesRepository returns into the app's Quiz model. loadQuestionnaire
 * fetches the API model and maps each question, preview, answer option and description block into
 * its domain type. It derives each question's answered and correctness flags from the stored
 * answers, then drops every question whose answer format is not TEXT.
 */
package app.data.retry

import app.R
import app.navigation2.ImageData
import app.answer.AnswerFormat
import app.answer.AnswerOption
import app.answer.Preview
import app.answer.Question
import app.answer.Quiz
import app.answer.QuizFinishDescription
import app.answer.QuizStartDescription
import repository.SeriesRepository

internal class QuestionnaireLoader(
    private val repository: SeriesRepository
) {
    
    /**
     * forceReload goes straight to the repository. The result holds only TEXT questions, so a quiz
     * with none yields an empty question list.
     */
    suspend fun loadQuestionnaire(forceReload :Boolean): Quiz {
        val apiModel = repository.loadQuiz(forceReload)
        return apiModel.run {
            // An unknown answerType key falls back to TEXT, so that question survives the final
            // filter. isAnswered is false for null or empty userAnswers. isUserAnswerCorrect
            // compares sets, so order and duplicates are ignored: user answers [2,1] match correct
            // [1,2]. Null userAnswers never equals the correct set.
            Quiz(
                id = id,
                quizTitle = quizTitle,
                quizType = quizType,
                quizDurationMinutes = quizDuration,
                currentQuestionId = currentQuestionId,
                questions = questions.map { questionApiModel ->
                    Question(
                        questionId = questionApiModel.questionId,
                        question = questionApiModel.question,
                        answerType = AnswerFormat.values().find { it.key == questionApiModel.answerType } ?: AnswerFormat.TEXT,
                        preview = questionApiModel.preview.run {
                            // The question image is the fallback for both result images
                            val questionImage = question?.let(::ImageData) ?: ImageData(R.drawable.quiz_question_placeholder)
                            // With a question image and no correctResult, the correct slot shows
                            // the question image. With no question image, every missing slot shows
                            // the placeholder drawable.
                            Preview(
                                question = questionImage,
                                correctResult = correctResult?.let(::ImageData) ?: questionImage,
                                incorrectResult = incorrectResult?.let(::ImageData) ?: questionImage,
                            )
                        },
                        answerOptions = questionApiModel.answerOptions.map { answerOptionGson ->
                            AnswerOption(
                                id = answerOptionGson.id,
                                title = answerOptionGson.title,
                            )
                        },
                        userAnswers = questionApiModel.userAnswers?.toMutableSet(),
                        correctAnswers = questionApiModel.correctAnswers.toMutableSet(),
                        explanation = questionApiModel.explanation,
                        isAnswered = !questionApiModel.userAnswers.isNullOrEmpty(),
                        isUserAnswerCorrect = questionApiModel.userAnswers?.toMutableSet() == questionApiModel.correctAnswers.toMutableSet(),
                    )
                },
                quizFinishDescription = quizFinishDescription.let {
                    QuizFinishDescription(
                        title = it.title,
                        workoutCompletedDescription = it.workoutCompletedDescription,
                        startWorkoutDescription = it.workoutStartDescription,
                    )
                },
                quizStartDescription = quizStartDescription.let {
                    QuizStartDescription(
                        title = it.title,
                        description = it.description,
                    )
                },
            )
        }.run {
            // copy replaces only the question list; every other field, currentQuestionId included,
            // keeps its mapped value.
            return this.copy(questions = questions.filter { it.answerType == AnswerFormat.TEXT })
        }
    }
}
