/*
 * Converts stored practice settings plus a chosen main image into a PlanState. transform only
 * delegates to the companion function, so the same mapping can be called without a mapper
 * instance. Durations are turned into minutes and narrowed to Int.
 */
package settingsmap

import app.util3.Transformer
import kotlinx.collections.immutable.toPersistentList
import app.training.Tag
import app.training.ZenlaToSettings
import app.navigation.WorkoutStyle as YogaType
import app.training.TrainingFocus as YogaFocus
import planstate.PlanState

class SettingsMapper : Transformer<SettingsMapper.Params, PlanState> {
  override fun transform(from: Params): PlanState = toSettingsModel(from)

  data class Params(val settings: ZenlaToSettings, val mainImage: PlanState.Image)

  companion object {
    fun toSettingsModel(from: Params): PlanState {
      val (settings, mainImage) = from

      return PlanState(
        duration = settings.duration.toMinutes().toInt(),
        savasanaDuration = settings.savasanaDuration.toMinutes().toInt(),
        practiceType = when (settings.yogaType) {
          // These four styles set the category directly; any other yoga type falls through to the
          // training focus. For example, a wall Pilates setting maps to WALL_PILATES whatever its
          // focus is.
          YogaType.CHAIR_YOGA -> PlanState.ExerciseCategory.CHAIR
          YogaType.SOMATIC_YOGA -> PlanState.ExerciseCategory.SOMATIC
          YogaType.SOFA_YOGA -> PlanState.ExerciseCategory.SOFA
          YogaType.WALL_PILATES -> PlanState.ExerciseCategory.WALL_PILATES
          else -> when (settings.yogaFocus) {
            YogaFocus.BALANCE -> PlanState.ExerciseCategory.BALANCE
            YogaFocus.FLEXIBILITY -> PlanState.ExerciseCategory.FLEXIBILITY
            YogaFocus.STRENGTH -> PlanState.ExerciseCategory.STRENGTH
          }
        },
        focusZones = Tag.toExerciseList(settings.problemZones).toPersistentList(),
        difficulty = settings.difficulty,
        warmUpEnabled = settings.warmUpEnabled,
        image = mainImage,
        instructor = settings.instructor,
      )
    }
  }
}
