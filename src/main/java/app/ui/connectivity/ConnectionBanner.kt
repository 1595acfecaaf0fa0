/*
 * Holds the visibility state and the retry callback for a connectivity message dialog. show stores
 * the callback and sets isVisible, which makes Content compose a MessageDialog. The dismiss action
 * only hides the dialog, while the button row built by ConnectionContent hides it and then runs
 * the stored callback. Content must be part of the composition for show to have any visible
 * effect.
 */
package app.ui.connectivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import components.MessageDialog
import androidx.compose.ui.window.DialogProperties
import app.ui.strings.ResourceString
import app.ui.strings.UiText

class ConnectionBanner(
  ) {
  var onRetry: (Function0<Unit>)? = null

  val isVisible: MutableState<Boolean> = mutableStateOf(false)

  @Composable
  fun Content(
    modifier: Modifier,
    contentColor: Color,
    textColor: Color,
    buttonTextColor: Color,
    buttonBackgroundColor: Color,
  ) {
    // isVisible is Compose state, so changing it recomposes Content. The dialog is built with
    // back-press and outside-click dismissal both turned off.
    if (isVisible.value) {
  MessageDialog(UiText.resource(2131886524), ResourceString(2131886523), DialogDismissAction(
  owner = this,
  kind = 0), { ConnectionContent(
  color = buttonBackgroundColor,
  owner = this)() }, modifier = modifier, properties = DialogProperties(false, false), containerColor = contentColor, contentColor = textColor, buttonContentColor = buttonTextColor);
}
  }

  /**
   * Stores the retry callback and shows the dialog.
   * @param onRetry called when the user retries from the dialog
   */
  fun show(onRetry: Function0<Unit>) {
    // The callback is stored before the dialog is shown, so it is in place when the button can be
    // clicked; a later show replaces it.
    this.onRetry = onRetry;
    isVisible.value = true;
  }
}
