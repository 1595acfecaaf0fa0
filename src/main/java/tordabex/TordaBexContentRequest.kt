package tordabex

import app.serialization.JsonName

/**
 * Request body whose nullable branch serializes under the JSON name "branch".
 */
data class TordaBexContentRequest(
    @field:JsonName("branch")
    val branch: String?,
)
