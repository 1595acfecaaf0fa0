/*
 * Wraps a ComposableLambda and composes it in one of four ways, chosen by kind: inside
 * LayoutUtils.ProvideFontScale (0), as the content of a UiComponents.HeaderSection with a resource
 * title and a fixed trailing lambda (1), as the child of a top-start box layout node that carries
 * a semantics modifier (2), or directly (any other value). Each branch first reads the changed
 * mask from p2 and skips to the group end when that mask and the composer allow it. kind is fixed
 * at construction, so a given instance takes the same branch on every call.
 */
package app.progress

import app.composeutil.ComposeHelpers
import app.lambdas.PropertyLambda
import app.layout.BoxPolicies
import app.modifier.Alignments
import app.modifier.ModifierMaterializer
import app.modifier.Modifiers
import app.node.NodeOps
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.SlotMarkers
import app.runtime.invalidApplier
import app.runtime.setNodeValue
import app.semantics.Semantics
import app.runtime.ComposableLambda
import app.ui.profile.DialogComposables
import app.ui.strings.ResourceString
import app.ui6.LayoutUtils
import app.ui6.UiComponents
import com.google.android.gms.internal.measurement.D3_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class IconContentLambda(
    val content: ComposableLambda,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // This is the skip test used by every branch. With p2 = 2, the expression 2 and
                // 0xB gives 2, so a skipping composer jumps over the group. With p2 = 3 or 0 the
                // result is 3 or 0, and the body runs.
                if (((p2 as Number).toInt() and 0xB) == 2 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    LayoutUtils.ProvideFontScale(content, composer, 0)
                }
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xB) == 2 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The title is looked up from a string resource on each composition. The
                    // wrapped lambda becomes the header's content, and
                    // DialogComposables.contentLambda fills the trailing slot.
                    UiComponents.HeaderSection(
                        title = D3_2.e(ResourceString.Companion, 2131887686),
                        modifier = null, itemSpacing = 0.0f,
                        trailing = DialogComposables.contentLambda,
                        content = content, composer = composer,
                        changed = 3072, defaultsMask = 6
                    )
                }
            }

            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xB) == 2 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifiers.instance
                    val impl = composer as ComposerImpl
                    // This replace group holds only the remembered semantics properties. On first
                    // composition the slot holds SlotMarkers.empty, so a PropertyLambda(5) is
                    // created and stored. Later compositions reuse that same instance, so the
                    // semantics modifier is built from the same properties object each time.
                    impl.startReplaceGroup(-1692755263)
                    var remembered = impl.rememberedValue()
                    if (remembered === SlotMarkers.empty) {
                        remembered = PropertyLambda(5)
                        impl.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<Any?, Unit>
                    impl.end(false)
                    val semanticsModifier = Semantics.semantics(modifier, false, properties)
                    // The box places its children at the top-start corner.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    // The key hash, locals and materialized modifier are read before
                    // startReusableNode and written into the node once it exists.
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, semanticsModifier)
                    val constructor = NodeOps.constructor
                    // Emit the box node: create or reuse it, then apply its values
                    if (impl.applier == null) {
                        invalidApplier()
                    }
                    // startReusableNode opens the node group. While inserting, a new node is built
                    // from NodeOps.constructor; otherwise the node already at this position is
                    // used.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    setNodeValue(impl, measurePolicy, NodeOps.setMeasurePolicy)
                    setNodeValue(impl, localMap, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written on insertion, or when the remembered value at this
                    // slot differs from the current compound key hash.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    setNodeValue(impl, materialized, NodeOps.setModifier)
                    // content runs between startReusableNode and end(true), so any nodes it emits
                    // become children of this box. end(true) then closes the node group.
                    content.invoke(impl, 0)
                    impl.end(true)
                }
            }

            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xB) == 2 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Any kind other than 0, 1 or 2 composes content directly, with no wrapper.
                    content.invoke(composer, 0)
                }
            }
        }
    }
}
