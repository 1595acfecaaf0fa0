/*
 * Holds one immutable set of activity totals (minutes, session count, calories) that Gson maps to
 * and from JSON under the snake_case names in the annotations. The constructor fixes the values,
 * and the getters only read them back. equals, hashCode and toString all work from the same three
 * fields, so a field added later must go into all three to keep equal objects hashing alike.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.countdown.HashUtils;

public final class ActivityStatisticsApiModel {
    @SerializedName("minutes")
    private final float minutes;
    @SerializedName("total_sessions")
    private final int totalSessions;
    @SerializedName("calories_burned")
    private final float caloriesBurned;

    public ActivityStatisticsApiModel(float minutes, int totalSessions, float caloriesBurned) {
        this.minutes = minutes;
        this.totalSessions = totalSessions;
        this.caloriesBurned = caloriesBurned;
    }

    public final int getTotalSessions() {
        return this.totalSessions;
    }

    public final float getCaloriesBurned() {
        return this.caloriesBurned;
    }

    public final float getMinutes() {
        return this.minutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityStatisticsApiModel)) {
            return false;
        }
        ActivityStatisticsApiModel activityStatisticsApiModel = (ActivityStatisticsApiModel) obj;
        // Float.compare makes two NaN values equal and keeps 0.0f apart from -0.0f, which plain ==
        // would not do. This matches Float.hashCode below, so equal objects get equal hashes.
        if (Float.compare(this.minutes, activityStatisticsApiModel.minutes) != 0) {
            return false;
        }
        if (this.totalSessions != activityStatisticsApiModel.totalSessions) {
            return false;
        }
        return Float.compare(this.caloriesBurned, activityStatisticsApiModel.caloriesBurned) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from the minutes hash times 31 and folds in totalSessions through
        // HashUtils.combineInt. It then adds the calories hash, covering the same fields that
        // equals compares.
        return Float.hashCode(this.caloriesBurned) + HashUtils.combineInt(this.totalSessions, Float.hashCode(this.minutes) * 31, 31);
    }

    @Override
    public final String toString() {
        return "ActivityStatisticsApiModel(workoutDuration=" + this.minutes + ", exercisesCount=" + this.totalSessions + ", workoutCalories=" + this.caloriesBurned + ")";
    }
}
