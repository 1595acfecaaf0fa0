/*
 * Serializable tag record whose @SerialName pins its serialized type name, so moving the Kotlin
 * package leaves that name unchanged.
 */
package app.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bralerio.series.domain.models.SeriesTag")
data class SeriesTag(
    val id: Int,
    val serviceName: String,
    val name: String
)
