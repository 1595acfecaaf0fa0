package repository

import api.quiz.UpdateQuizRequest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import quiz.api.QuizApiModel
import quiz2.QuizApi

/**
 * The user's quiz from the server, kept after the first load until a reload is forced or answers
 * are sent.
 */
class SeriesRepository(private val api: QuizApi) {
    private val mutex = Mutex()
    private var quiz: QuizApiModel? = null

    suspend fun loadQuiz(forceReload: Boolean): QuizApiModel = mutex.withLock {
        quiz?.takeUnless { forceReload } ?: api.getQuizzes().also { quiz = it }
    }

    suspend fun updateQuiz(request: UpdateQuizRequest) {
        api.submitQuizzes(request)
        mutex.withLock { quiz = null }
    }

    /** Drops the kept quiz (the user's data is cleared), so the next load asks the server. */
    suspend fun syncRepository() {
        mutex.withLock { quiz = null }
    }
}
