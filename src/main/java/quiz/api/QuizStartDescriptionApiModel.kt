/*
 * Gson model of a quiz's start texts: a title and a description.
 */
package quiz.api

import com.google.gson.annotations.SerializedName

data class QuizStartDescriptionApiModel(
    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String
)
