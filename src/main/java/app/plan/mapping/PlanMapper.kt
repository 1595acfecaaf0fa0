/*
 * Converts a stored settings record into ZenlaToSettings. The yogaType key is turned into both a
 * WorkoutStyle and a TrainingFocus, and the instructor, body areas and difficulty are found by
 * matching their keys. An unknown style, focus or instructor falls back to a default. An unknown
 * problem zone or difficulty key makes the whole result null.
 */
package app.plan.mapping

import app.gender.BodyArea
import app.navigation.WorkoutStyle
import app.training.Difficulty
import app.training.InstructorType
import app.training.TrainingFocus
import app.training.ZenlaToSettings
import java.time.Duration
import workout.model.ZenlaToStoredSettings

class PlanMapper {
    fun map(from: ZenlaToStoredSettings): ZenlaToSettings? {
      // A yogaType equal to one of these focus keys yields style CLASSIC and the focus of that
      // key.
      val legacyFocusValues = TrainingFocus.entries.mapTo(mutableSetOf()) { it.key }
      // Focus keys are checked before style keys, so a key found in both sets gets CLASSIC; a null
      // yogaType also gives CLASSIC.
      val workoutStyle = from.yogaType?.let { legacyGoalId ->
        if (legacyGoalId in legacyFocusValues) {
          WorkoutStyle.CLASSIC
        } else if (legacyGoalId in WorkoutStyle.entries.mapTo(mutableSetOf()) { it.key }) {
          WorkoutStyle.entries.firstOrNull { value ->
            value.key == legacyGoalId
          } ?: WorkoutStyle.CLASSIC
        } else {
          when (legacyGoalId) {
            "yoga_for_balance" -> WorkoutStyle.CLASSIC
            "yoga_for_strength" -> WorkoutStyle.CLASSIC
            "yoga_for_flexibility" -> WorkoutStyle.CLASSIC
            "yoga_for_chair" -> WorkoutStyle.CHAIR_YOGA
            "yoga_for_wall_pilates" -> WorkoutStyle.WALL_PILATES
            "yoga_for_sofa" -> WorkoutStyle.SOFA_YOGA
            else -> WorkoutStyle.CLASSIC
          }
        }
      } ?: WorkoutStyle.CLASSIC

      // For example, "yoga_for_chair" gives FLEXIBILITY. An unmatched key falls back to yogaFocus,
      // and if that also fails, the outer fallback retries yogaFocus before settling on BALANCE.
      val trainingFocus = from.yogaType?.let { legacyGoalId ->
        when {
          legacyGoalId in legacyFocusValues -> {
            // This cannot be null here, because the key was taken from these same entries.
            TrainingFocus.entries.firstOrNull { value ->
              value.key == legacyGoalId
            }
          }
          else -> {
            when (legacyGoalId) {
              "yoga_for_balance" -> TrainingFocus.BALANCE
              "yoga_for_strength" -> TrainingFocus.STRENGTH
              "yoga_for_flexibility" -> TrainingFocus.FLEXIBILITY
              "yoga_for_chair" -> TrainingFocus.FLEXIBILITY
              "yoga_for_wall_pilates" -> TrainingFocus.STRENGTH
              "yoga_for_sofa" -> TrainingFocus.FLEXIBILITY
              else -> from.yogaFocus?.let { focusValue ->
                TrainingFocus.entries.firstOrNull { value ->
                  value.key == focusValue
                }
              }
            }
          }
        }
      } ?: from.yogaFocus?.let { focusValue ->
        TrainingFocus.entries.firstOrNull { value ->
          value.key == focusValue
        }
      } ?: TrainingFocus.BALANCE

      val duration = Duration.ofSeconds(from.durationSeconds.toLong())

      val instructor = from.instructor?.let {
        // Both a null key and an unmatched key give ANKE.
        InstructorType.entries.firstOrNull { it2 -> it2.key == from.instructor } ?: InstructorType.ANKE
      } ?: InstructorType.ANKE

      // The `return null` calls inside the inline map and find lambdas return from map itself, so
      // a single bad zone or difficulty key drops the whole result.
      return ZenlaToSettings(
        yogaType = workoutStyle,
        yogaFocus = trainingFocus,
        duration = duration,
        problemZones = from.problemZones.map { key ->
          BodyArea.entries.find { it.key == key } ?: return null
        }.toSet(),
        difficulty = Difficulty.entries.find { it.key == from.difficulty } ?: return null,
        savasanaDuration = Duration.ofSeconds(from.savasanaDurationSeconds.toLong()),
        warmUpEnabled = from.warmUpEnabled,
        instructor = instructor,
      )
    }
  }
