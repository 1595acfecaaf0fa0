package app.progress

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.r_2
import app.composeutil.ComposeHelpers
import app.effects.TextStyle2
import app.functions.ScopedContent
import app.graphics.geometry.ColorValue
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.modifier.Alignments
import app.modifier.ModifierMaterializer
import app.modifier.Modifiers
import app.node.NodeOps
import app.resources.ResourcePainters
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.invalidApplier
import app.runtime.setNodeValue
import app.textstyle.TextAlignment
import app.effects.TextStyles
import app.ui4.IconComponent
import app.ui4.LocalContentColor2
import app.ui4.LocalIconStyle
import app.ui6.AppText

/**
 * Button content drawn for one ProgressState. p1 is the receiver scope and is not read.
 */
class ButtonContent(
    val content: ProgressState,
    val textStyle: TextStyle2
) : ScopedContent {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {

        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()

        // The body is skipped only when the changed bits masked with 0x51 equal 16 and the
        // composer allows skipping.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping()) {
            composer.skipToGroupEnd()
        } else {

            // Each state opens a replace group with its own key. When the state type changes, the
            // old content's slots are replaced rather than reused.
            when (content) {

                is ProgressState.IndeterminateProgress -> {

                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1102252542)

                    // The spinner takes its color from the surrounding LocalContentColor2, so it
                    // follows the button's content color.
                    val color = impl.consume(LocalContentColor2).value

                    ProgressSpinner(2, 20, 27648, 5, color, 0L, impl, null)

                    impl.end(false)
                }

                is ProgressState.Text -> {

                    val modifier = Modifiers.instance
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1101803941)

                    val fillModifier = r_2.y(modifier, true, 1)

                    // Kotlin's uppercase() is locale-invariant, so "Retry" becomes "RETRY" on
                    // every device locale.
                    val rString: String =
                        if (content.allCaps) content.text.uppercase()
                        else content.text

                    val alignment = TextAlignment.center
                    val contentColor = impl.consume(LocalContentColor2).value

                    // The text color is the content color with the LocalIconStyle alpha applied.
                    // The icon below uses the same tint.
                    AppText(
                        rString, fillModifier, ColorValue.withAlpha(contentColor, impl.consume(LocalIconStyle)),
                        0L, null, null, null, 0L, null, alignment, 0L, 0, false, 1, null, textStyle, 0L, false,
                        impl, 48, 3072, 220664
                    )

                    val iconRes = content.iconRes
                    // The icon is drawn only when iconRes is non-null. Without it, the text alone
                    // fills the row.
                    if (iconRes != null) {
                        val iconModifier = b_2.r(modifier, 2, 0.0f, 0.0f, 0.0f, 14)
                        IconComponent(
                            ResourcePainters.painter(iconRes, impl, 0), null, iconModifier,
                            ColorValue.withAlpha(
                                impl.consume(LocalContentColor2).value,
                                impl.consume(LocalIconStyle)
                            ),
                            impl, 432, 0
                        )
                    }

                    impl.end(false)
                }

                is ProgressState.Progress -> {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1102000078)
                    impl.end(false)
                    TODO("button progress not implemented yet https://tasks.example/progress-button")
                }

                is ProgressState.TwoLines -> {
                    val modifier = Modifiers.instance
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1100841143)
                    // The column centres both lines horizontally.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.top, Alignments.centerHorizontally, impl, 48
                    )
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, modifier)
                    val constructor = NodeOps.constructor
                    // Emit the column node: create or reuse it, then apply its values
                    if (impl.applier == null) {
                        invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    setNodeValue(impl, measurePolicy, NodeOps.setMeasurePolicy)
                    setNodeValue(impl, localMap, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    setNodeValue(impl, materialized, NodeOps.setModifier)

                    val titleModifier = r_2.y(modifier, true, 1)
                    // Only the title is emphasized. The subtitle keeps the plain textStyle.
                    val titleStyle = TextStyles.emphasized(textStyle)
                    val alignment = TextAlignment.center
                    val contentColor = impl.consume(LocalContentColor2).value
                    AppText(
                        content.title, titleModifier,
                        ColorValue.withAlpha(contentColor, impl.consume(LocalIconStyle)),
                        0L, null, null, null, 0L, null, alignment, 0L, 0, false, 1, null, titleStyle, 0L, false,
                        impl, 48, 3072, 220664
                    )

                    val subtitleModifier = r_2.y(modifier, true, 1)
                    val subtitleColor = ColorValue.withAlpha(
                        impl.consume(LocalContentColor2).value,
                        impl.consume(LocalIconStyle)
                    )
                    AppText(
                        content.subtitle, subtitleModifier, subtitleColor,
                        0L, null, null, null, 0L, null, alignment, 0L, 0, false, 1, null, textStyle, 0L, false,
                        impl, 48, 3072, 220664
                    )

                    // end(true) closes the column node before end(false) closes the replace group,
                    // in the reverse order of how they were opened.
                    impl.end(true)
                    impl.end(false)
                }

                else -> throw ComposeHelpers.badState(1765558784, composer as ComposerImpl, false)
            }
        }
        // ScopedContent returns Any, so Unit is returned explicitly on both the skip path and the
        // compose path.
        return Unit
    }
}
