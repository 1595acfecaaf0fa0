package contactmodel

import kotlinx.serialization.Serializable

/** A push interaction's new status ([status] a PushStatus.apiKey) and when it happened (ISO offset time). */
@Serializable
data class PushStatusRequest(
    val id: String?,
    val status: String,
    val time: String,
)
