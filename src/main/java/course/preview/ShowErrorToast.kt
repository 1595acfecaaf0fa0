/*
 * Screen event carrying the UiText message for an error toast.
 */
package course.preview

import app.ui.strings.UiText

internal data class ShowErrorToast(val message: UiText) : ScreenEvent
