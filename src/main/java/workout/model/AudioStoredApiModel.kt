/*
 * Holds one audio entry as a type label and a URL string.
 */
package workout.model

import kotlinx.serialization.Serializable

@Serializable(with = AudioStoredApiModelSerializer::class)
public data class AudioStoredApiModel(public val type: String, public val url: String)
