/*
 * Draws a map of configuration entries as one layout node whose children are tree nodes, one per
 * entry. A theme value read from a composition local is remembered and turned into the node's
 * modifier, and density, layout direction and view configuration are then set on the node. Each
 * entry is dispatched on its ConfigValue subtype to the matching TreeNodeComposables function,
 * together with a remembered removal callback. Every group started here must be ended in reverse
 * order, or the slot table falls out of step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui8

import K0.A1_2
import K0.x0_2
import U.B0_2
import U.D0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.ui.draw.a_2

/**
 * Each invocation emits the whole list, and entries appear in the map's iteration order.
 */
class EntryListContent(
    private val entries: Map<String, ConfigValue>,
    private val onRemove: (String, ConfigValue) -> Unit,
    flags: Int
) : (y.v_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        scope: y.v_2,
        rawComposer: androidx.compose.runtime.Composer,
        frame: Int
    ) {
        // The cast gives access to ComposerImpl-only members used below, such as a and t; any
        // other Composer implementation throws ClassCastException here.
        val composer = rawComposer as androidx.compose.runtime.ComposerImpl
        // Consuming the local subscribes this scope to it, so a newly provided value recomposes
        // the list.
        val googleBackgroundColor = (composer.consume(D0_2.a) as B0_2).d()
        val modifier = androidx.compose.ui.Modifier

        // The remembered value is rebuilt only when the background color changes or the slot is
        // still empty (androidx.compose.runtime.Composer.Empty).
        composer.startReplaceableGroup(1157296644)
        var changed = composer.changed(app.graphics.geometry.C_2(googleBackgroundColor))
        var identityStateFlag = composer.rememberedValue()
        if (changed || identityStateFlag === androidx.compose.runtime.Composer.Empty) {
            identityStateFlag = N.e0_2(googleBackgroundColor, 2)
            composer.updateRememberedValue(identityStateFlag)
        }
        composer.endReplaceGroup()

        // The remembered object must be a Function1; otherwise this cast throws.
        val drawBehindModifier = a_2.c(modifier, identityStateFlag as Function1<*, *>)

        // This is the outermost group of the node and is closed by the final endReplaceGroup, so
        // any start added inside needs a matching end before that one.
        composer.startReplaceableGroup(-483455358)
        val boxPlacement = F.y_2.a(F.i_2.c, k0.b_2.n, composer, 0)

        composer.startReplaceableGroup(-1323940314)
        val resolvedDensity = composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        val resolvedLayoutDirection = composer.consume(x0_2.l) as f1.r_2
        val resolvedViewConfiguration = composer.consume(x0_2.q) as A1_2

        val composablePair = H0.H_2.b(drawBehindModifier)
        // When composer.a is null, invalidApplier is called, and a NullPointerException is thrown
        // if it returns, so no node is emitted.
        if (composer.a == null) {
            androidx.compose.runtime.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()

        // When inserting, a new node is created through androidx.compose.ui.node.ComposeUiNode.Constructor; otherwise the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(androidx.compose.ui.node.ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }

        composer.disableReusing()
        // Updater.set applies a property only when the node is new or the value differs from the
        // one recorded earlier. The four calls are matched by position, so their order must stay
        // fixed.
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxPlacement, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedDensity, androidx.compose.ui.node.ComposeUiNode.SetDensity)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedLayoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedViewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration)

        composer.enableReusing()
        composablePair.e(Y.d1_2(composer), composer, 0)

        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1153500701)

        // The flag is reassigned for each entry before it is read, so no result carries over from
        // an earlier entry.
        var iterationChanged = false
        entries.entries.forEach { map ->
            val key: String = map.key
            val value: ConfigValue = map.value

            when (value) {
                is ConfigValue.ArrayValue -> {
                    // Each subtype has its own group key, so an entry that changes type gets fresh
                    // slots instead of reusing another branch's remembered callback.
                    composer.startReplaceableGroup(427195674)
                    val topPaddedModifier =
                        b_2.r(modifier, TreeNodeComposables.DefaultSpacing, 0.0f, 0.0f, 0.0f, 14)

                    composer.startReplaceableGroup(1618982084)
                    // The non-short-circuit or makes all three changed calls run every time. Each
                    // call records its argument in a slot, and skipping one would shift every
                    // later slot.
                    iterationChanged = composer.changed(onRemove) or composer.changed(key) or composer.changed(value)

                    var removeAction = composer.rememberedValue()
                    if (iterationChanged || removeAction === androidx.compose.runtime.Composer.Empty) {
                        // The lambda captures this entry: for key "port", the callback later calls
                        // onRemove("port", value) with this same value object.
                        removeAction = { onRemove(key, value) }
                        composer.updateRememberedValue(removeAction)
                    }
                    composer.endReplaceGroup()

                    TreeNodeComposables.ArrayNode(
                        key = key,
                        value = value as ConfigValue.ArrayValue,
                        onRemove = removeAction as () -> Unit,
                        modifier = topPaddedModifier,
                        composer = composer,
                        i = 3072
                    )

                    composer.endReplaceGroup()
                }
                is ConfigValue.ObjectValue -> {
                    composer.startReplaceableGroup(427196008)
                    val topPaddedModifier =
                        b_2.r(modifier, TreeNodeComposables.DefaultSpacing, 0.0f, 0.0f, 0.0f, 14)

                    composer.startReplaceableGroup(1618982084)
                    // Same pattern as the array branch: all three changed calls always run, so
                    // slot positions stay stable.
                    iterationChanged = composer.changed(onRemove) or composer.changed(key) or composer.changed(value)

                    var removeAction = composer.rememberedValue()
                    if (iterationChanged || removeAction === androidx.compose.runtime.Composer.Empty) {
                        removeAction = { onRemove(key, value) }
                        composer.updateRememberedValue(removeAction)
                    }
                    composer.endReplaceGroup()

                    TreeNodeComposables.ObjectNode(
                        key = key,
                        value = value as ConfigValue.ObjectValue,
                        onRemove = removeAction as () -> Unit,
                        modifier = topPaddedModifier,
                        composer = composer,
                        i = 3072
                    )

                    composer.endReplaceGroup()
                }
                is ConfigValue.PrimitiveValue -> {
                    composer.startReplaceableGroup(427196346)
                    val topPaddedModifier =
                        b_2.r(modifier, TreeNodeComposables.DefaultSpacing, 0.0f, 0.0f, 0.0f, 14)

                    composer.startReplaceableGroup(1618982084)
                    // A new key, value or onRemove rebuilds the callback; otherwise the remembered
                    // one is reused.
                    iterationChanged = composer.changed(onRemove) or composer.changed(key) or composer.changed(value)

                    var removeAction = composer.rememberedValue()
                    if (iterationChanged || removeAction === androidx.compose.runtime.Composer.Empty) {
                        removeAction = { onRemove(key, value) }
                        composer.updateRememberedValue(removeAction)
                    }
                    composer.endReplaceGroup()

                    TreeNodeComposables.PrimitiveNode(
                        key = key,
                        value = value as ConfigValue.PrimitiveValue,
                        onRemove = removeAction as () -> Unit,
                        modifier = topPaddedModifier,
                        composer = composer,
                        i = 3072
                    )

                    composer.endReplaceGroup()
                }
                else -> {
                    // Any other subtype emits only an empty group and no node.
                    composer.startReplaceableGroup(427196648)
                    composer.endReplaceGroup()
                }
            }
        }

        // These four ends close the groups opened before the loop, innermost first; t(true) sits
        // between the second and third.
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        composer.t(true)
        composer.endReplaceGroup()
        composer.endReplaceGroup()
    }
}
