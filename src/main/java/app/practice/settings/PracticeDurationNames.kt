package app.practice.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.selnoto.stringRes as resourceText
import app.ui.strings.UiText
import practice.PracticeDurationState

// The names this package's screen calls, for what stands elsewhere under other names.

/** The text as an annotated string. */
@Composable
internal fun UiText.annotatedString(): AnnotatedString = asPainter()

/** A resource text, as a composable string. */
@Composable
internal fun UiText.Companion.stringRes(id: Int): String = UiText.resourceText(id)

/** Whether the save is running (the state's loading flag). */
internal val PracticeDurationState.isLoading: Boolean get() = loading
