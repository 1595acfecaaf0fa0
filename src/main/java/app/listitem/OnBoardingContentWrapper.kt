/*
 * Replays a ListItem call under the composer passed to invoke, using the arguments captured at
 * construction. Because the arguments are held in fields, the same call can run again with a fresh
 * composer. The change mask for the replay comes from changedBits, not from invoke's own changed
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.listitem

import androidx.compose.runtime.Composable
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
    val topContent: @Composable () -> Unit,
    val bottomContent: @Composable () -> Unit,
    val content: @Composable () -> Unit,
    val changedBits: Int,
    val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A Kotlin composable is called with a given composer only through a composable lambda.
        val replay: @Composable () -> Unit = {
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
            )
        }
        // Setting bit 1 before updateChangedFlags marks the replayed call as forced, so Compose
        // runs ListItem's body instead of skipping it.
        @Suppress("UNCHECKED_CAST")
        (replay as (Composer, Int) -> Unit)(
            composer,
            updateChangedFlags(changedBits or 1),
        )
    }
}
