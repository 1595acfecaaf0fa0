/*
 * Composes text in one of three ways, chosen by kind. Kind 0 emits a column layout node holding
 * the resolved resource string, drawn in the given color with the ChipTheme typography style,
 * followed by the optional block. Kind 1 builds a kind-0 instance, remembers it as a composable
 * lambda, and composes it inside LayoutUtils.ProvideFontScale. Any other kind draws a plain String
 * centered, using block as its TextStyle2. Each branch skips when the changed mask and the
 * composer allow it.
 */
package app.progress

import app.composeutil.ComposeHelpers
import app.effects.TextStyle2
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.modifier.Alignments
import app.modifier.ModifierMaterializer
import app.modifier.Modifiers
import app.node.NodeOps
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.currentCompositeKeyHash
import app.runtime.invalidApplier
import app.runtime.setNodeValue
import app.textstyle.TextAlignment
import app.runtime.ComposableLambdas
import app.ui.strings.ResourceString
import app.ui4.ChipTheme
import app.ui4.TextComponent
import app.ui6.LayoutUtils
import kotlin.jvm.functions.Function2

/**
 * For kinds 0 and 1, block is an optional composable and content must be a ResourceString. For any
 * other kind, block must be a TextStyle2 and content must be a String.
 */
class TextContentLambda(
    val content: Any?,   // ResourceString or String
    val color: Long,
    val block: Any?,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The branch may skip only when the mask gives 2. For example, changed 6 gives 6
                // and 0xB = 2, so it can skip, while changed 1 gives 1 and the body runs.
                if ((changed and 0xB) == 2 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifiers.instance
                    // Children of the column stack from the top and align to the start edge.
                    val measurePolicy =
                        ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = currentCompositeKeyHash(composer)
                    val impl = composer as ComposerImpl
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = NodeOps.constructor
                    // Emit the column node: create or reuse it, then apply its values
                    if (impl.applier == null) {
                        invalidApplier()
                    }
                    // While inserting, the column node is created from NodeOps.constructor;
                    // otherwise the existing node is used. Its measure policy, locals, key hash
                    // and modifier are set before any children are emitted.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    setNodeValue(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    setNodeValue(composer, localMap, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is rewritten only on insertion or when the remembered value
                    // differs from the current composite key hash.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    setNodeValue(composer, materialized, NodeOps.setModifier)
                    // The resource string is resolved during composition, and this cast requires
                    // content to be a ResourceString for kind 0.
                    val resolved = (content as ResourceString).resolve(composer, 0)
                    // The text style comes from the ChipTheme typography in scope, not from a
                    // parameter of this class.
                    val style = impl.consume(ChipTheme.typography).textStyle
                    TextComponent(
                        resolved, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 65530
                    )
                    // The optional block gets its own replace group, which keeps the slot layout
                    // the same whether block is null or not. It is emitted after the text, inside
                    // the column.
                    impl.startReplaceGroup(463918033)
                    (block as Function2<Any?, Any?, Unit>?)?.invoke(composer, 0)
                    impl.end(false)
                    // This closes the column node group after the text and block, so both are its
                    // children.
                    impl.end(true)
                }
            }

            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0xB) == 2 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // A new kind-0 instance is built on every run of this branch.
                    // rememberComposableLambda, under its fixed key, keeps one composable lambda
                    // for this position and updates it with that new instance.
                    LayoutUtils.ProvideFontScale(
                        ComposableLambdas.rememberComposableLambda(
                            2007813562,
                            TextContentLambda(
                                content as ResourceString,
                                color,
                                block as Function2<Any?, Any?, Unit>?,
                                0
                            ),
                            composer
                        ),
                        composer, 6
                    )
                }
            }

            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0xB) == 2 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Other kinds center the String and style it with block, which the cast
                    // requires to be a non-null TextStyle2.
                    val alignment = TextAlignment.center
                    TextComponent(
                        content as String, null, color, 0L, null, null, null, 0L, null, alignment, 0L, 0, false,
                        0, 0, null, block as TextStyle2, composer, 0, 0, 65018
                    )
                }
            }
        }
    }
}
