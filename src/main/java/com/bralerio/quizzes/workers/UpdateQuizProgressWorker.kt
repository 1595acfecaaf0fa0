/*
 * Background job that restores a quiz from its input data and saves it: doWork decodes the "quiz"
 * string as JSON into a Quiz, passes it to saveQuestionnaire, and reports success only after that
 * call returns, while a missing key throws IllegalArgumentException instead of returning a failure
 * result.
 */
package com.bralerio.quizzes.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.answer.Quiz
import app.data.retry.QuestionnaireSaver
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class UpdateQuizProgressWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val updateQuizProgressInteractor: QuestionnaireSaver,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val quiz = Json.decodeFromString<Quiz>(
            inputData.getString("quiz")
                ?: throw IllegalArgumentException("quiz is missing"),
        )
        updateQuizProgressInteractor.saveQuestionnaire(quiz = quiz)
        return Result.success()
    }

    companion object
}
