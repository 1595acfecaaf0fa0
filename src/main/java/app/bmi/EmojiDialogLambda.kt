/*
 * Holds the arguments of one showInfoCard call and replays them whenever Compose invokes it with a
 * composer, so that scope can be redrawn with the same card contents.
 */
package app.bmi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

public class EmojiDialogLambda(
    private val backgroundColor: Long,
    private val emoji: String,
    private val title: String,
    private val message: String,
    private val visible: Boolean,
    private val modifier: Modifier,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is not used; the stored flags with the lowest bit set are
        // passed through updateChangedFlags instead.
        showInfoCard(
            backgroundColor = backgroundColor,
            emoji = emoji,
            title = title,
            message = message,
            visible = visible,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
