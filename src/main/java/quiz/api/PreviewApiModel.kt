/*
 * Gson model of a question preview; all three texts are nullable, so missing JSON keys leave them
 * null.
 */
package quiz.api

import com.google.gson.annotations.SerializedName

data class PreviewApiModel(
    @SerializedName("question")
    val question: String?,

    @SerializedName("correct_result")
    val correctResult: String?,

    @SerializedName("incorrect_result")
    val incorrectResult: String?
)
