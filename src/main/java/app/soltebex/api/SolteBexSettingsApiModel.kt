/*
 * Gson-mapped plan settings; some JSON keys differ from property names, for example
 * "savasana_state" fills savasanaEnabled.
 */
package app.soltebex.api

import com.google.gson.annotations.SerializedName

/**
 * Every field except yogaType and instructor is non-null; withLevel leaves this instance unchanged
 * and returns a copy.
 */
data class SolteBexSettingsApiModel(
    @SerializedName("level")
    val level: String,
    @SerializedName("problem_zones")
    val problemZones: List<String>,
    @SerializedName("plan_duration")
    val planDuration: Int,
    @SerializedName("workout_duration")
    val workoutDuration: Int,
    @SerializedName("savasana_state")
    val savasanaEnabled: Boolean,
    @SerializedName("is_active_plan")
    val isActivePlan: Boolean,
    @SerializedName("yoga_type")
    val yogaType: String?,
    @SerializedName("instructor")
    val instructor: String?
) {
    /** The same settings at the fitness level [level] (a level key). */
    fun withLevel(level: String): SolteBexSettingsApiModel = copy(level = level)
}
