/*
 * Retrofit suspend endpoints: POST an UpdateQuizRequest to quizzes/list, and GET quizzes as a
 * QuizApiModel.
 */
package quiz2

import api.quiz.UpdateQuizRequest
import quiz.api.QuizApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface QuizApi {

    @POST("quizzes/list")
    suspend fun submitQuizzes(@Body request: UpdateQuizRequest)

    @GET("quizzes")
    suspend fun getQuizzes(): QuizApiModel
}
