/*
 * Serializable cache entry of string feature flags with nullable expiresAt, abTestName,
 * abTestNameVariant and durationDays.
 */
package remoteconfig.cache

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A non-null expiresAt is contextual, so it can only be encoded when the format's module supplies
 * a LocalDateTime serializer.
 */
@Serializable
@SerialName("com.example.remote_config.data.cache.CachedV2FeatureFlags")
public data class CachedV2FeatureFlags(
    @SerialName("feature_flags")
    val featureFlags: Map<String, String>,
    @SerialName("expires_at")
    @Contextual
    val expiresAt: LocalDateTime?,
    @SerialName("ab_test_name")
    val abTestName: String?,
    @SerialName("ab_test_name_variant")
    val abTestNameVariant: String?,
    @SerialName("duration_days")
    val durationDays: Int?,
)
