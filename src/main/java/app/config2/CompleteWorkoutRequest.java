/*
 * Immutable value object holding the data sent when a workout is completed: the user series, a
 * completion flag, the workout, its duration, exercise count and calories. Gson maps each field to
 * its snake_case JSON key through the SerializedName annotations, so renaming a Java field leaves
 * the JSON unchanged, while editing an annotation string changes the key. equals, hashCode and
 * toString all cover the same six fields, so two requests with equal fields behave as one key in
 * hash-based collections.
 */
package app.config2;

import app.countdown.HashUtils;

public final class CompleteWorkoutRequest {
    @com.google.gson.annotations.SerializedName("user_series_id")
    private final int userSeriesId;
    /**
     * The JSON key is is_series_complete whatever the Java field is called; only the annotation
     * decides the key.
     */
    @com.google.gson.annotations.SerializedName("is_series_complete")
    private final boolean isSelnoTo;
    @com.google.gson.annotations.SerializedName("workout_id")
    private final long workoutId;
    @com.google.gson.annotations.SerializedName("workout_duration")
    private final int workoutDuration;
    @com.google.gson.annotations.SerializedName("exercises_count")
    private final int exerciseCount;
    @com.google.gson.annotations.SerializedName("workout_calories")
    private final double workoutCalories;

    public CompleteWorkoutRequest(int userSeriesId, boolean isSelnoTo, long workoutId, int workoutDuration, int exerciseCount, double workoutCalories) {
        super();
        this.userSeriesId = userSeriesId;
        this.isSelnoTo = isSelnoTo;
        this.workoutId = workoutId;
        this.workoutDuration = workoutDuration;
        this.exerciseCount = exerciseCount;
        this.workoutCalories = workoutCalories;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompleteWorkoutRequest)) {
            return false;
        }
        CompleteWorkoutRequest that = (CompleteWorkoutRequest) other;
        // The three identifying fields are compared first with plain ==, which is exact for int,
        // boolean and long.
        if (userSeriesId != that.userSeriesId || isSelnoTo != that.isSelnoTo || workoutId != that.workoutId) {
            return false;
        }
        if (workoutDuration != that.workoutDuration) {
            return false;
        }
        if (exerciseCount != that.exerciseCount) {
            return false;
        }
        // Double.compare rather than == treats NaN as equal to NaN and keeps 0.0 apart from -0.0,
        // matching Double.hashCode below so equal objects always hash equally.
        if (Double.compare(workoutCalories, that.workoutCalories) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order userSeriesId, isSelnoTo, workoutId, workoutDuration,
        // exerciseCount, each HashUtils call taking 31; calories are added last. Reordering these
        // steps changes every hash value.
        int result = HashUtils.mixLong(
                HashUtils.mixBoolean(Integer.hashCode(userSeriesId) * 31, 31, isSelnoTo),
                workoutId, 31);
        result = HashUtils.mixInt(workoutDuration, result, 31);
        result = HashUtils.mixInt(exerciseCount, result, 31);
        return Double.hashCode(workoutCalories) + result;
    }

    @Override
    public String toString() {
        // Fields appear under their Java names, so isSelnoTo is printed rather than its JSON key.
        return "CompleteWorkoutRequest(userSeriesId=" + userSeriesId +
                ", isSelnoTo=" + isSelnoTo +
                ", workoutId=" + workoutId +
                ", workoutDuration=" + workoutDuration +
                ", exerciseCount=" + exerciseCount +
                ", workoutCalories=" + workoutCalories + ")";
    }
}
