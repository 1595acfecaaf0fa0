/*
 * Stores one activity reading as a type label and a double value.
 */
package workout.model

import kotlinx.serialization.Serializable

@Serializable(with = ActivityDataStoredApiModelSerializer::class)
public data class ActivityDataStoredApiModel(val type: String, val value: Double)
