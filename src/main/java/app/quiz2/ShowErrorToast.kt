package app.quiz2

import app.ui.strings.UiText

/**
 * Quiz event marker that carries the UiText message for an error toast.
 */
data class ShowErrorToast(val message: UiText) : QuizEventMarker
