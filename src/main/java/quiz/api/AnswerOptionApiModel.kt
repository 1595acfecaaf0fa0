/*
 * Gson model of one answer choice: a numeric id and its title text.
 */
package quiz.api

import com.google.gson.annotations.SerializedName

data class AnswerOptionApiModel(
    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String
)
