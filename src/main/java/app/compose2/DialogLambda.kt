/*
 * Holds the arguments of one of two composable calls and replays them when invoked. Mode 0 draws a
 * clickable icon, and any other mode draws alert content from a title and a message. Each
 * constructor fixes the mode and packs its differently typed arguments into the shared payload and
 * extra fields, which invoke casts back according to the mode.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.ui6.ComposeRuntime
import app.ui6.UiComponents
import app.ui.strings.FormattedString
import app.ui.strings.ResourceString

/**
 * Draws a clickable icon or a title and message dialog, chosen by [mode].
 */
class DialogLambda : (Composer, Int) -> Unit {
    private val mode: Int
    /**
     * Holds a Painter in mode 0 and a ResourceString title in mode 1.
     */
    private val payload: Any
    /**
     * Holds the click handler in mode 0 and a FormattedString message in mode 1.
     */
    private val extra: Any
    private val modifier: Modifier
    private val color: Long
    private val changed: Int
    private val flags: Int

    constructor(
        title: ResourceString,
        message: FormattedString,
        modifier: Modifier,
        color: Long,
        changed: Int,
        flags: Int
    ) {
        mode = 1
        payload = title
        extra = message
        this.modifier = modifier
        this.color = color
        this.changed = changed
        this.flags = flags
    }

    constructor(
        modifier: Modifier,
        painter: Painter,
        color: Long,
        onClick: () -> Unit,
        changed: Int,
        flags: Int
    ) {
        mode = 0
        this.modifier = modifier
        payload = painter
        this.color = color
        extra = onClick
        this.changed = changed
        this.flags = flags
    }

    /**
     * The casts hold only because each constructor sets the mode together with matching payload
     * and extra types, so a new mode needs both.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (mode) {
            0 -> {
                UiComponents.ClickableIcon(
                    modifier,
                    payload as Painter,
                    color,
                    extra as () -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                    flags
                )
            }
            else -> ComposeRuntime.AlertContent(
                payload as ResourceString,
                extra as FormattedString,
                modifier,
                color,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )
        }
    }
}
