/*
 * Gson-mapped shape of a plan response: the plan carries its id, current day and optional yoga
 * type, instructor and plan type labels, then a list of days, each holding its own list of
 * workouts. Nullable fields may be absent from the JSON, while non-null ones are expected on every
 * record.
 */
package app.soltebex.api

import com.google.gson.annotations.SerializedName

data class SolteBexApiModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("current_day")
    val currentDay: Int,
    @SerializedName("yoga_type")
    val yogaType: String?,
    @SerializedName("instructor")
    val instructor: String?,
    @SerializedName("plan_type")
    val planType: String?,
    @SerializedName("days")
    val days: List<Day>
) {
    /**
     * One plan day; dayNumber and the complete_workout_type string are taken straight from the
     * JSON, with no checking here.
     */
    data class Day(
        @SerializedName("day_number")
        val dayNumber: Int,
        @SerializedName("workouts")
        val workouts: List<Workout>,
        @SerializedName("complete_workout_type")
        val completeWorkoutType: String
    )

    /**
     * One workout within a day: type, preview and duration are required, while the completion
     * date, fact values, focus zones, level, savasana duration and warm-up flag are all nullable.
     */
    data class Workout(
        @SerializedName("type")
        val workoutType: String,
        @SerializedName("workout_id")
        val workoutId: Long?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("preview")
        val preview: String,
        @SerializedName("duration")
        val duration: Float,
        @SerializedName("completion_date")
        val completionDate: String?,
        @SerializedName("fact_duration")
        val factDuration: Float?,
        @SerializedName("fact_kcal")
        val factKcal: Int?,
        @SerializedName("focus_zones")
        val focusZones: List<String>?,
        @SerializedName("level")
        val level: String?,
        @SerializedName("focus")
        val focus: String?,
        @SerializedName("savasana_duration")
        val savasanaDuration: Float?,
        @SerializedName("warm_up_enabled")
        val warmUpEnabled: Boolean?
    )
}
