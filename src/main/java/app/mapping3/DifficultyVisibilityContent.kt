/*
 * Chooses one string resource for a plan day's difficulty label and shows it as body text in the
 * theme's label colour, with fixed bottom padding and line height. The choice depends on two flags
 * and on the difficulty of the day's first item only.
 */
package app.mapping3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.dialog.YogaColors
import app.effects.adjusted
import app.planner.SolteBexDifficulty
import app.plan4.SolteBexDayModel
import app.theme.LocalYogaColors
import app.ui.strings.UiText

/**
 * Difficulty label of a plan day.
 *
 * If the difficulty is shown
 *   If completed show (R.string.workout_completed_difficulty)
 *   Else on difficulty:
 *      - easy show (R.string.difficulty_easy)
 *      - medium show (R.string.difficulty_medium)
 *      - hard show (R.string.difficulty_hard)
 * Else show (R.string.to_be_added)
 */
@Composable
fun AnimatedVisibilityScope.DifficultyVisibilityContent(
  showDifficulty: Boolean,
  isCompleted: Boolean,
  item: SolteBexDayModel,
) {
  val textResId = if (showDifficulty) {
    if (isCompleted) R.string.workout_completed_difficulty
    else when(item.firstItem.difficulty) {
      // The when is used as a value with no else branch, so every SolteBexDifficulty value must
      // map to a string here or the code stops compiling.
      SolteBexDifficulty.Easy -> R.string.difficulty_easy
      SolteBexDifficulty.Medium -> R.string.difficulty_medium
      SolteBexDifficulty.Hard -> R.string.difficulty_hard
    }
  } else {
    R.string.to_be_added
  }
  val text = UiText.resource(textResId)
  // Throws IllegalStateException unless LocalYogaColors holds YogaColors, so this must be composed
  // inside a theme that provides them.
  val yogaColors = LocalYogaColors.current as? YogaColors
    ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
  Text(
    text = text.annotatedString(),
    modifier = Modifier
      .padding(bottom = 12.dp),
    color = yogaColors.labelText,
    lineHeight = 20.sp,
    style = MaterialTheme.typography.bodyLarge.adjusted(),
  )
}
