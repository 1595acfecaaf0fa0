package app.listitem

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class OnBoardingContentWrapper(
    val modifier: Modifier,
    val enabled: Boolean,
    val title: String,
    val onClick: () -> Unit,
    val subtitle: String,
    val actionLabel: String,
    val highlighted: Boolean,
    val topContent: (Composer, Int) -> Unit,
    val bottomContent: (Composer, Int) -> Unit,
    val content: (Composer, Int) -> Unit,
    val changedBits: Int,
    val defaultBits: Int,
) : (Composer, Int) -> Unit {
    /**
     * Restart lambda for ListItem that replays the captured arguments and flags, ignoring the
     * incoming changed value. The lowest bit is forced on so the item recomposes.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ListItem(
            modifier,
            enabled,
            title,
            onClick,
            subtitle,
            actionLabel,
            highlighted,
            topContent,
            bottomContent,
            content,
            composer,
            updateChangedFlags(changedBits or 1),
            defaultBits,
        )
    }
}
