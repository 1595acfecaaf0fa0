package app.nps.compose

import app.feature2.SeriesScreenState

/**
 * Lazy list item that renders the labeled status with [title] and [items].
 *
 * @property title The title text to display
 * @property items The items shown below the title
 * @property enabled Passed through to the labeled status
 * @property state The [SeriesScreenState.Content] that decides whether the Meditations variant is used
 */
class NpsListItemContent(
    val title: String,
    val items: List<Any?>,
    val enabled: Boolean,
    val state: SeriesScreenState.Content,
) : yj.c_2 {

    /**
     * Renders the status item content.
     *
     * @param scopeArg The lazy item scope
     * @param composerArg The Compose runtime composer
     * @param changedArg Internal Compose change tracking flags
     */
    override fun e(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Y.o_2
        val changed = changedArg as Int
        val composerImpl = composer as Y.p_2
        // The body is skipped only when the masked flags equal 16 and F() returns true.
        if (changed and 0x51 != 16 || !composerImpl.F()) {
            // Check if this is the Meditations state
            val isMeditations = state is SeriesScreenState.Content.Meditations
            // Only the Meditations check reaches the status. Every other Content variant passes
            // false, and no other part of the state is used.
            ProgressComposables.renderLabeledStatus(title, items, enabled, isMeditations, null, composer, 0)
        } else {
            composerImpl.T()
        }
        return Unit
    }
}
