/*
 * Collects stateless helpers: a NavOptions builder, a unit float size, two Compose layouts and a
 * coroutine channel factory. The file-level suppression lets it reference the kotlinx
 * BufferedChannel and ConflatedBufferedChannel classes directly. The checkbox row and dialog keep
 * no state of their own: checked state and dismissal belong to the caller, reached through the
 * onCheck and onDone callbacks. Both composables expect the surrounding theme to provide
 * LocalExtendedColors, and checkboxRow throws IllegalStateException when it is absent.
 * createChannel picks a channel implementation from the capacity constant and the overflow policy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.compose.ui.geometry.Size as FloatSize
import app.ui.strings.ResourceString
import app.theme.LocalExtendedColors
import app.ui.style.withFontStyleItalic
import app.theme.ExtendedColors
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel

/**
 * Navigation options, channel factory and dialog/checkbox composables.
 */
object ComposeDialogs2 {

    /**
     * Runs the caller's lambda on a fresh NavOptionsBuilder, then builds it, so no options carry
     * over between calls.
     */
    fun buildOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
        val builder = NavOptionsBuilder().apply(optionsBuilder)
        return builder.build()
    }

    /**
     * Unit size: 1f wide and 1f high.
     */
    fun defaultSize(): FloatSize = FloatSize(1f, 1f)

    /**
     * The row does not store the checked value, so it redraws only when the caller passes a new
     * checked. A tap calls onCheck(!checked): with checked = false, onCheck(true) is called.
     */
    @Composable
    fun checkboxRow(
        title: String,
        subtitle: String?,
        checked: Boolean,
        onCheck: (Boolean) -> Unit,
        modifier: Modifier
    ) {
        // The extended colors must be provided by the surrounding theme
        val rowColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The clip comes before clickable so the ripple stays inside the rounded shape.
        // RoundedCornerShape(10) rounds each corner by 10 percent of the shorter side. Padding is
        // last, so it sits inside the background.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10))
                .clickable { onCheck(!checked) }
                .background(rowColors.cardBackground)
                .padding(horizontal = 18.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null onCheckedChange makes the checkbox display-only, so a tap on it reaches the
            // row's clickable instead.
            androidx.compose.material3.Checkbox(checked, onCheckedChange = null) // nps5: the sheet has no onboarding colours
            Column(modifier = Modifier.padding(start = 18.dp)) {
                Text(title, style = MaterialTheme.typography.titleSmall.withFontStyleItalic())
                if (subtitle != null) {
                    val subtitleStyle = MaterialTheme.typography.bodySmall
                    // Repeats the theme lookup from the top of the row, with the same exception
                    // when the colors are missing.
                    val subtitleColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException(
                            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    Text(
                        subtitle,
                        modifier = Modifier.padding(top = 4.dp),
                        color = subtitleColors.secondaryText,
                        style = subtitleStyle
                    )
                }
            }
        }
    }

    @Composable
    fun contentDialog(
        title: ResourceString,
        subTitle: ResourceString,
        onDone: () -> Unit,
        content: @Composable (Modifier) -> Unit,
        buttonLabel: @Composable (Modifier) -> Unit,
        modifier: Modifier,
        baseLine: Boolean = false,
        scrollable: Boolean = false,
    ) = DialogScaffold(
        modifier = modifier,
        topBar = {
            IconButton(onClick = onDone) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
            if (baseLine) {
                // The divider appears only when baseLine is true, so the default layout has none.
                HorizontalDivider()
            }
        },
    ) {
        // Lays out top to bottom: title, subtitle, content, then the button slot.
        Column {
            Text(title.resolve(), style = MaterialTheme.typography.titleLarge)
            Text(subTitle.resolve(), style = MaterialTheme.typography.bodyMedium)
            // Both slots get a bare Modifier, not the dialog's modifier.
            // nps4: a scrollable content (a lazy list) takes the height left above the button.
            Column(if (scrollable) Modifier.weight(1f, fill = false) else Modifier) { content(Modifier) }
            // The button slot is placed last, after any weighted content.
            buttonLabel(Modifier)
        }
    }

    /**
     * Chooses the class from the capacity constant and the overflow policy. RENDEZVOUS with
     * SUSPEND gives a zero-buffer BufferedChannel. RENDEZVOUS with DROP_OLDEST gives a one-slot
     * ConflatedBufferedChannel.
     */
    fun <E> createChannel(
        capacity: Int = Channel.RENDEZVOUS,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Channel<E> = when (capacity) {
        Channel.RENDEZVOUS -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel(Channel.RENDEZVOUS)
            else
                ConflatedBufferedChannel(capacity = 1, onBufferOverflow = onBufferOverflow)
        }
        Channel.CONFLATED -> {
            // CONFLATED accepts only SUSPEND; any other policy throws IllegalArgumentException.
            // The result keeps only the newest element.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedBufferedChannel(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        }
        Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED) // ignores onBufferOverflow: it has buffer, but it never overflows
        Channel.BUFFERED -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                // BUFFERED with SUSPEND uses the library's default capacity; with a drop policy it
                // falls back to one slot.
                BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
            else
                ConflatedBufferedChannel(capacity = 1, onBufferOverflow = onBufferOverflow)
        }
        else -> {
            when (onBufferOverflow) {
                // Any other capacity is used as given: capacity 5 with DROP_LATEST keeps five
                // elements, and a send into a full channel drops the new element instead of
                // suspending.
                BufferOverflow.SUSPEND -> BufferedChannel(capacity) // buffered channel
                else -> ConflatedBufferedChannel(capacity, onBufferOverflow)
            }
        }
    }
}
