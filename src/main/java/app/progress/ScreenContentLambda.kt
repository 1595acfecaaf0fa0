/*
 * Stores the arguments of one of two composable calls and repeats that call when invoked with a
 * Composer: kind 0 calls ProgressButton, and kind 1 calls ThemedSections.showContentDialog. The
 * two constructors share one set of untyped fields, each filling them with its own arguments, and
 * invoke casts them back according to kind. Both calls receive the stored changed mask with bit 0
 * set, and the flags are passed through as stored.
 */
package app.progress

import app.border.BorderSpec
import app.effects.TextStyle2
import app.graphics.ShapeSpec
import app.layout.PaddingSpec
import app.modifier.UiModifier
import app.runtime.Composer
import app.runtime.updateChangedFlags
import app.ui.compose3.ThemedSections
import app.ui.strings.ResourceIdString
import app.ui.strings.ResourceString
import app.ui4.ChipColors
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class ScreenContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * kind is set only by the constructors: 0 for the progress-button form and 1 for the dialog
     * form. invoke treats any value other than 0 as the dialog form.
     */
    val kind: Int
    /**
     * title holds the ProgressState for kind 0 or the title resource for kind 1. subtitle holds
     * the ChipColors or the subtitle, and description holds the TextStyle2 or the description. For
     * kind 0, extra, extraValue and extraModifier hold the shape, border and padding; for kind 1,
     * they hold the secondary click, variant and size.
     */
    val title: Any?
    val modifier: UiModifier?
    val subtitle: Any?
    val description: Any?
    val onClick: Function0<Unit>
    val extra: Any?
    val enabled: Boolean
    val extraValue: Any?
    val extraModifier: Any?
    val changed: Int
    val flags: Int

    constructor(
        title: ResourceIdString,
        modifier: UiModifier?,
        subtitle: ResourceString?,
        description: ResourceString?,
        onClick: Function0<Unit>,
        onSecondaryClick: Function0<Unit>?,
        enabled: Boolean,
        variant: ButtonVariant?,
        size: ButtonSize?,
        changed: Int,
        flags: Int
    ) {
        // The casts in invoke rely on these assignments and the kind value agreeing. Changing what
        // a field holds means changing both the constructor and the matching branch.
        kind = 1
        this.title = title
        this.modifier = modifier
        this.subtitle = subtitle
        this.description = description
        this.onClick = onClick
        extra = onSecondaryClick
        this.enabled = enabled
        extraValue = variant
        extraModifier = size
        this.changed = changed
        this.flags = flags
    }

    constructor(
        content: ProgressState,
        onClick: Function0<Unit>,
        colors: ChipColors,
        textStyle: TextStyle2,
        modifier: UiModifier?,
        enabled: Boolean,
        shape: ShapeSpec?,
        border: BorderSpec?,
        padding: PaddingSpec?,
        changed: Int,
        flags: Int
    ) {
        kind = 0
        title = content
        this.onClick = onClick
        subtitle = colors
        description = textStyle
        this.modifier = modifier
        this.enabled = enabled
        extra = shape
        extraValue = border
        extraModifier = padding
        this.changed = changed
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Setting bit 0 turns a stored changed of 6 into 7 before updateChangedFlags runs.
                val rhs = updateChangedFlags(changed or 1)
                ProgressButton(
                    title as ProgressState,
                    onClick,
                    subtitle as ChipColors,
                    description as TextStyle2,
                    modifier, enabled, extra as ShapeSpec?, extraValue as BorderSpec?,
                    extraModifier as PaddingSpec?,
                    composer, rhs, flags
                )
            }

            else -> {
                val composer = p1 as Composer
                val rhs = updateChangedFlags(changed or 1)
                // The nullable casts match the nullable constructor parameters, so a null
                // secondary click, variant or size is passed through as null.
                ThemedSections.showContentDialog(
                    title as ResourceIdString,
                    modifier,
                    subtitle as ResourceString?,
                    description as ResourceString?,
                    onClick, extra as Function0<Unit>?, enabled,
                    extraValue as ButtonVariant?,
                    extraModifier as ButtonSize?,
                    composer, rhs, flags
                )
            }
        }
    }
}
