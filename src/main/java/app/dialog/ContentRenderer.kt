/*
 * Wraps ContentPanel in a private composable, passing the modifier, three state flags and both
 * content slots through unchanged and in order.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ContentPanel

@Composable
private fun ContentRenderer(
  modifier: Modifier,
  enabled: Boolean,
  selected: Boolean ,
  interactive: Boolean,
  trailingContent: @Composable () -> Unit,
  content: @Composable () -> Unit
) {
  ContentPanel(modifier, enabled, selected, interactive, trailingContent, content)
}
