/*
 * Display state for the action bottom sheet; a null title or null negative text hides that
 * element.
 */
package dialog.bottomsheet

import app.ui.strings.UiText

data class BottomSheetDialogWithActionModel(
  val title: UiText?,
  val subtitle: UiText,
  val positiveButtonText: UiText,
  val negativeButtonText: UiText?,
  val loading: Boolean
)
