package app.series.state

import app.ui.strings.UiText

/** A one-shot error message (a toast). */
data class ShowErrorEffect(val message: UiText)

/** Shows the extra actions (restart, leave); [onOption] is told the one picked. */
class ShowExtraActionsEffect(val onOption: (String) -> Unit)
