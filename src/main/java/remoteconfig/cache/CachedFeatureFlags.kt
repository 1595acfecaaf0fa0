/*
 * Serializable snapshot of string feature flags and their creation time; createdOn needs a
 * contextual LocalDateTime serializer registered in the format's module.
 */
package remoteconfig.cache

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.remote_config.data.cache.CachedFeatureFlags")
public data class CachedFeatureFlags(
    @SerialName("feature_flags")
    val featureFlags: Map<String, String>,
    @SerialName("created_on")
    @Contextual
    val createdOn: LocalDateTime,
)
