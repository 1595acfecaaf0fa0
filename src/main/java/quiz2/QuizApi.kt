package quiz2

import Hk.a_2
import Hk.f_2
import Hk.o_2
import api.quiz.UpdateQuizRequest
import quiz.api.QuizApiModel

/**
 * Both calls are suspend functions, so callers must run them from a coroutine.
 */
interface QuizApi {

    @o_2("quizzes/list")
    suspend fun submitQuizzes(@a_2 request: UpdateQuizRequest)

    @f_2("quizzes")
    suspend fun getQuizzes(): QuizApiModel
}
