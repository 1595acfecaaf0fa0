/*
 * Marker type that adds no members to WorkoutStep, so every implementer is a WorkoutStep.
 */
package app.home;

import workout.WorkoutStep;

public interface HomeEventHandler extends WorkoutStep {
}
