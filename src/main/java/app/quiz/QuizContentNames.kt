package app.quiz

import app.answer.Preview
import app.answer.Question
import app.navigation2.ImageData
import app.quiz2.QuizEvent

/** The quiz body's event callback: the screen hands it the view model's handleEvent. */
typealias ComposeDispatchLambda = (QuizEvent) -> Unit

/** The picture shown while the question is open. */
internal val Preview.initial: ImageData get() = question

/** The picture shown after a right answer. */
internal val Preview.correct: ImageData get() = correctResult

/** The picture shown after a wrong answer. */
internal val Preview.incorrect: ImageData get() = incorrectResult

internal val ImageData.description: String? get() = contentDescription

/** The question's wording. */
internal val Question.text: String get() = question
