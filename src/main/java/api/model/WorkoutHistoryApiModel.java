/*
 * Carries one finished workout as Gson maps it from JSON: duration and calories as float, exercise
 * count as int and completion time as double, each matched to the snake_case key in its
 * annotation. The object cannot change once built. equals compares all four fields in turn and
 * hashCode chains the same four, so the two stay consistent.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.countdown.HashUtils;

public final class WorkoutHistoryApiModel {
    @SerializedName("workout_duration")
    private final float workoutDuration;
    @SerializedName("exercises_count")
    private final int exercisesCount;
    @SerializedName("workout_calories")
    private final float workoutCalories;
    /**
     * Kept as a double, and nothing in this class fixes its unit. Equality compares it exactly
     * through Double.compare, so even a tiny difference makes two objects unequal.
     */
    @SerializedName("completed_time")
    private final double completedTime;

    public WorkoutHistoryApiModel(float workoutDuration, int exercisesCount, float workoutCalories, double completedTime) {
        this.workoutDuration = workoutDuration;
        this.exercisesCount = exercisesCount;
        this.workoutCalories = workoutCalories;
        this.completedTime = completedTime;
    }

    public final double getCompletedTime() {
        return this.completedTime;
    }

    public final int getExercisesCount() {
        return this.exercisesCount;
    }

    public final float getWorkoutCalories() {
        return this.workoutCalories;
    }

    public final float getWorkoutDuration() {
        return this.workoutDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutHistoryApiModel)) {
            return false;
        }
        WorkoutHistoryApiModel workoutHistoryApiModel = (WorkoutHistoryApiModel) obj;
        // Each float goes through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, in
        // line with the Float.hashCode values used in hashCode.
        if (Float.compare(this.workoutDuration, workoutHistoryApiModel.workoutDuration) != 0) {
            return false;
        }
        if (this.exercisesCount != workoutHistoryApiModel.exercisesCount) {
            return false;
        }
        if (Float.compare(this.workoutCalories, workoutHistoryApiModel.workoutCalories) != 0) {
            return false;
        }
        return Double.compare(this.completedTime, workoutHistoryApiModel.completedTime) == 0;
    }

    @Override
    public final int hashCode() {
        // Builds the hash from the inside out. The duration hash times 31 is combined with
        // exercisesCount, then with workoutCalories through HashUtils, and finally the
        // completedTime hash is added.
        return Double.hashCode(this.completedTime) + HashUtils.combineFloat(HashUtils.combineInt(this.exercisesCount, Float.hashCode(this.workoutDuration) * 31, 31), this.workoutCalories, 31);
    }

    @Override
    public final String toString() {
        return "WorkoutHistoryApiModel(workoutDuration=" + this.workoutDuration + ", exerciseCount=" + this.exercisesCount + ", workoutCalories=" + this.workoutCalories + ", completedTime=" + this.completedTime + ")";
    }
}
