/*
 * Gson request body with one nullable field serialized as "branch".
 */
package tordabex

import com.google.gson.annotations.SerializedName

data class TordaBexContentRequest(
    @field:SerializedName("branch")
    val branch: String?,
)
