/*
 * Lays out a centered, full-width bottom sheet body from BottomSheetDialogWithActionModel. It
 * shows an optional title, the subtitle, a positive outlined chip and an optional negative text
 * button. It keeps no state of its own: every visible element comes from the model, and clicks go
 * straight to onPositive or onNegative.
 */
package dialog.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.OutlinedChipContent
import app.button.TextButtonWithIcon
import app.progress.ProgressState
import app.effects.TextStyles

@Composable
fun BottomSheetDialogWithAction(
  model: BottomSheetDialogWithActionModel,
  onPositive: () -> Unit,
  onNegative: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val contentModifier = modifier.fillMaxWidth().padding(top = 40.dp)
  // Without a negative button the positive one is the last item and gets bottom spacing.
  Column(
    if (model.negativeButtonText == null) contentModifier.padding(bottom = 24.dp) else contentModifier,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // A null title drops this row, so the subtitle's 12.dp top padding sits right under the
    // column's 40.dp top padding.
    model.title?.let {
      Text(
        text = it.asPainter(),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = TextStyles.resolve(MaterialTheme.typography.displayLarge)
      )
    }

    Text(
      text = model.subtitle.asPainter(), modifier = Modifier
        .padding(top = 12.dp),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.titleSmall
    )

    // While loading, the chip shows an indeterminate indicator instead of the positive text, but
    // onPositive is still passed as its click handler.
    val progressState =
      if (model.loading) ProgressState.IndeterminateProgress() else ProgressState.Text(
        model.positiveButtonText.asString()
      )
    OutlinedChipContent(
      content = progressState,
      onClick = onPositive,
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 24.dp)
    )

    model.negativeButtonText?.let {
      TextButtonWithIcon(
        it,
        onNegative,
        Modifier.fillMaxWidth()
      )
    }
  }
}
