/*
 * Defines a settings record that kotlinx.serialization maps to and from stored data; each property
 * is tied to a fixed key name, and no property has a default value.
 */
package workout.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Naming the serial form explicitly keeps stored data readable after the Kotlin class is renamed
 * or moved.
 */
@Serializable
@SerialName("com.bralerio.workout_builder.data.prefs.model.ZenlaToStoredSettings")
public data class ZenlaToStoredSettings(
  @SerialName("duration") public val durationSeconds: Int,
  @SerialName("yoga_type") public val yogaType: String?,
  @SerialName("yoga_focus") public val yogaFocus: String?,
  @SerialName("problem_zones") public val problemZones: List<String>,
  @SerialName("difficulty") public val difficulty: String,
  @SerialName("savasana_duration_seconds") public val savasanaDurationSeconds: Int,
  @SerialName("warm_up") public val warmUpEnabled: Boolean,
  @SerialName("instructor") public val instructor: String?,
) {
  /**
   * An empty companion still allows extension members to be called on the class name.
   */
  public companion object
}
