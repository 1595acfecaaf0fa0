/*
 * Draws a selectable list row in Jetpack Compose's lowered form: a clickable row holding
 * caller-supplied icon content, a title, an optional subtitle and, when enabled, a trailing toggle
 * indicator. Background and text colors come from the theme's YogaColors, chosen by selection
 * state and passed through an animation call. PainterSelectableItem turns a painter into icon
 * content and forwards to SelectableItem with remapped change bits. Each composable computes
 * per-argument change bits, skips its body when nothing changed, and registers a
 * ButtonRecomposeLambda so it can rerun with the same arguments. Two plain helpers choose an
 * object by integer kind and push a value summed over a view's ancestors into a material.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import app.button.ButtonRecomposeLambda
import app.common.rememberInteractionSource
import app.compose.setCompositeKeyHash
import app.compose2.ClickCallback
import app.compose2.IconToggleButton
import app.dialog.YogaColors
import app.effects.TextStyles
import app.exercise4.ThemedIconContent
import app.theme.ExtendedTheme
import app.ui.strings.UiText
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The changed parameter packs three bits per argument, starting at bit 1 in argument order:
 * iconContent uses mask 14, title 112, and so on up to enabled at 3670016. In each group, 2 means
 * changed and 1 means unchanged. In defaultsMask, bit 32 makes subtitle take its default of null
 * and bit 64 makes enabled take its default of false.
 */
public fun SelectableItem(
    iconContent: g0.b_2,
    title: UiText,
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    modifier: androidx.compose.ui.Modifier,
    subtitle: UiText?,
    enabled: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaultsMask: Int
) {
    val impl = composer as androidx.compose.runtime.ComposerImpl
    impl.b0(497896028)
    // Change bits for every argument the caller has not already compared.
    var dirty = if ((changed and 14) == 0) (if (impl.j(iconContent)) 4 else 2) or changed else changed
    // Worked example: if title differs from the value stored in the slot, 32 (group value 2) is
    // ORed in, otherwise 16 (group value 1).
    if ((changed and 112) == 0) dirty = dirty or (if (impl.changed(title)) 32 else 16)
    if ((changed and 896) == 0) dirty = dirty or (if (impl.changed(selected)) 256 else 128)
    if ((changed and 7168) == 0) dirty = dirty or (if (impl.j(onSelectedChange)) 2048 else 1024)
    if ((changed and 57344) == 0) dirty = dirty or (if (impl.changed(modifier)) 16384 else 8192)
    // A defaulted subtitle gets group value 3 (196608 is 3 shifted left by 16). The skip test
    // masks each group with 5, so 3 and 5 gives 1, and a defaulted argument counts as unchanged.
    if ((defaultsMask and 32) != 0) dirty = dirty or 196608
    else if ((changed and 458752) == 0) dirty = dirty or (if (impl.changed(subtitle)) 131072 else 65536)
    // Same as for subtitle: 1572864 is group value 3 in the enabled group, so a defaulted enabled
    // never prevents skipping.
    if ((defaultsMask and 64) != 0) dirty = dirty or 1572864
    else if ((changed and 3670016) == 0) dirty = dirty or (if (impl.changed(enabled)) 1048576 else 524288)

    var finalSubtitle = subtitle
    var finalEnabled = enabled

    // Skipping happens only when every argument group still holds its "not changed" value (2, 16,
    // 128, 1024, 8192, 65536, 524288, summing to 599186) and impl.skipping is true. Any argument with a
    // changed bit forces the full body to run.
    if ((dirty and 2995931) == 599186 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // Defaults are applied only when the body runs. The restart lambda also receives
        // defaultsMask, so a rerun applies them again.
        if ((defaultsMask and 32) != 0) finalSubtitle = null
        if ((defaultsMask and 64) != 0) finalEnabled = false

        val itemColor: Long
        // Each branch has its own replace-group key, so flipping the selection swaps slot contents
        // instead of mixing the two paths. Either branch throws IllegalStateException when the
        // colors local does not hold a YogaColors.
        if (selected) {
            impl.startReplaceGroup(-956518255)
            impl.consume(U.D0_2.a)
            val colors = impl.consume(ExtendedTheme.localColors) as? YogaColors
                ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            impl.endReplaceGroup()
            itemColor = colors.selectedBackground
        } else {
            impl.startReplaceGroup(-956454581)
            impl.consume(U.D0_2.a)
            val yogaColors = impl.consume(ExtendedTheme.localColors) as? YogaColors
                ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            impl.endReplaceGroup()
            itemColor = yogaColors.background
        }

        // The returned state's value is cast to C_2, and its a field is used as the row's
        // background color.
        val animatedColor = y.b0_2.a(itemColor, null, null, impl, 0, 14)

        // The caller's modifier is clipped first and then colored, so the color fills only the
        // clipped shape.
        val backgroundModifier = androidx.compose.foundation.a_2.b(
            clip(modifier, M.h_2.a(10)),
            (animatedColor.value as app.graphics.geometry.C_2).a,
            r0.o0_2.a
        )

        impl.startReplaceGroup(661892894)
        // On first composition the slot holds Composer.Empty, so a new interaction source is
        // created. On later compositions, whatever was stored in the slot is reused.
        val rememberedSource = impl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        val interactionSource = (if (rememberedSource === empty) rememberInteractionSource(impl) else rememberedSource) as E.l
        impl.endReplaceGroup()

        val role = Q0.k_2(Q0.k_2.c)

        // The click callback is recreated only when the handler or the selection changed.
        impl.startReplaceGroup(661897366)
        // Each test compares a group with its changed pattern: 2048 is value 2 in the
        // onSelectedChange group, and 256 is value 2 in the selected group.
        val invalid = (dirty and 7168) == 2048 || (dirty and 896) == 256
        var onClick = impl.rememberedValue()
        if (invalid || onClick === empty) {
            // The new callback captures the current handler and selection state, so a later click
            // reports against the state from this composition.
            onClick = ClickCallback(onSelectedChange, selected, 5)
            impl.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val clickCallback = onClick as () -> Unit
        impl.endReplaceGroup()

        val selectableModifier = androidx.compose.foundation.selection.b_2.a(
            backgroundModifier,
            selected,
            interactionSource,
            null,
            true,
            role,
            clickCallback
        )
        // Both spacings are reused below: 12 goes to the row and also leads the column, and 16
        // goes to the row and also leads the toggle.
        val smallSpacing = 12f
        val largeSpacing = 16f
        val mod = androidx.compose.foundation.layout.b_2.o(selectableModifier, largeSpacing, smallSpacing)

        // Row node
        val rowPolicy = F.x0_2.a(F.i_2.a, k0.b_2.l, impl, 48)
        val rowHash = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalMap
        val rowModifier = androidx.compose.ui.materializeModifier(impl, mod)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        if (impl.a == null) {
            androidx.compose.runtime.invalidApplier()
        }
        // Row and column nodes follow the same order: start a reusable node, create it while
        // inserting or reuse the existing one otherwise, then set the measure policy, the
        // composition locals, the key hash when needed, and finally the modifier.
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(nodeFactory) else impl.useNode()

        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(impl).set(rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(impl).set(rowLocals, setLocals)
        val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written when impl.inserting is set, or when the stored value differs
        // from rowHash.
        if (impl.inserting || impl.rememberedValue() != rowHash) {
            setCompositeKeyHash(rowHash, impl, rowHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(impl).set(rowModifier, setModifier)
        val rowScope = F.B0_2.a

        // Only the icon's own bits (mask 14) are passed on, because iconContent occupies group 1
        // of dirty.
        iconContent.g(impl, dirty and 14)

        // Column node holding the title and the optional subtitle
        val baseModifier = androidx.compose.ui.Modifier
        val columnModifier = androidx.compose.foundation.layout.b_2.r(baseModifier, smallSpacing, 0f, 0f, 0f, 14)
        // The column node is started before the title and subtitle are emitted, so both are
        // composed after it.
        val columnPolicy = F.y_2.a(F.i_2.c, k0.b_2.n, impl, 0)
        val columnHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap
        val columnContentModifier = androidx.compose.ui.materializeModifier(impl, columnModifier)
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(nodeFactory) else impl.useNode()
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(impl).set(columnLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != columnHash) {
            setCompositeKeyHash(columnHash, impl, columnHash, setHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(impl).set(columnContentModifier, setModifier)

        val textColor: Long
        if (selected) {
            impl.startReplaceGroup(-1263617466)
            impl.consume(U.D0_2.a)
            val colors = impl.consume(ExtendedTheme.localColors) as? YogaColors
                ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            impl.endReplaceGroup()
            textColor = colors.onSelected
        } else {
            impl.startReplaceGroup(-1263616067)
            impl.consume(U.D0_2.a)
            val colors = impl.consume(ExtendedTheme.localColors) as? YogaColors
                ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            impl.endReplaceGroup()
            textColor = colors.onBackground
        }

        val animatedTextColor = y.b0_2.a(textColor, null, null, impl, 0, 14)
        // Shifting right by 3 moves title's group from bits 4 to 6 down to bits 1 to 3. For
        // example, 32 (changed) becomes 4.
        val t = title.resolve(impl, (dirty shr 3) and 14)
        val typography = U.a4_2.b
        val itemStyle = TextStyles.derive((impl.consume(typography) as U.Z3_2).i)
        U.Y3_2.b(
            t, null, (animatedTextColor.value as app.graphics.geometry.C_2).a, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            if (finalSubtitle == null) 2 else 1, 0, null, itemStyle, impl, 0, 0, 57338
        )

        // Wrapping the optional subtitle in a replace group keeps the slot layout consistent
        // whether or not a subtitle is present.
        impl.startReplaceGroup(-1263606897)
        if (finalSubtitle != null) {
            val subTextColor: Long
            // Selected rows use onSelected for the subtitle, matching the title. Unselected rows
            // use onBackgroundVariant here, not onBackground.
            if (selected) {
                impl.startReplaceGroup(-1263602586)
                impl.consume(U.D0_2.a)
                val colors = impl.consume(ExtendedTheme.localColors) as? YogaColors
                    ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                impl.endReplaceGroup()
                subTextColor = colors.onSelected
            } else {
                impl.startReplaceGroup(-1263601182)
                impl.consume(U.D0_2.a)
                val colors = impl.consume(ExtendedTheme.localColors) as? YogaColors
                    ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                impl.endReplaceGroup()
                subTextColor = colors.onBackgroundVariant
            }
            val animatedSubTextColor = y.b0_2.a(subTextColor, null, null, impl, 0, 14)
            val subtitleModifier = androidx.compose.foundation.layout.b_2.r(baseModifier, 0f, 2f, 0f, 0f, 13)
            // Shifting right by 15 brings subtitle's group from bits 16 to 18 down to bits 1 to 3.
            // For example, 131072 becomes 4.
            val subtitleText = finalSubtitle.resolve(impl, (dirty shr 15) and 14)
            val subtitleStyle = (impl.consume(typography) as U.Z3_2).l
            TextComposable.Text(
                subtitleText, subtitleModifier, (animatedSubTextColor.value as app.graphics.geometry.C_2).a, 0L, null, null, null, 0L, null, 0,
                0L, 0, false, 3, null, subtitleStyle, 0L, false, impl, 48, 3072, 221176
            )
        }
        impl.endReplaceGroup()
        impl.t(true)

        // Trailing selection indicator
        impl.startReplaceGroup(752543501)
        // Because enabled defaults to false, a caller that relies on the default gets no trailing
        // toggle.
        if (finalEnabled) {
            F.b_2.b(impl, rowScope.b(baseModifier, 1.0f, true))
            // The first group passed on is selected's bits shifted right by 6, so 256 becomes 4.
            // The constant 48 fills the second group.
            IconToggleButton(
                selected,
                androidx.compose.foundation.layout.b_2.r(baseModifier, largeSpacing, 0f, 0f, 0f, 14),
                null,
                false,
                impl,
                ((dirty shr 6) and 14) or 48,
                12
            )
        }
        impl.endReplaceGroup()
        impl.t(true)
    }
    // When endRestartGroup returns null, no lambda is stored. Otherwise the lambda keeps the
    // resolved subtitle and enabled values together with the original changed and defaultsMask.
    impl.endRestartGroup()?.d = ButtonRecomposeLambda(iconContent, title, selected, onSelectedChange, modifier, finalSubtitle, finalEnabled, changed, defaultsMask, 3)
}

/**
 * Change bits are computed as in SelectableItem, except that painter is compared with changed
 * instead of j. The icon content is rebuilt on each run that is not skipped.
 */
public fun PainterSelectableItem(
    painter: w0.c_2,
    title: UiText,
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    modifier: androidx.compose.ui.Modifier,
    subtitle: UiText?,
    enabled: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaultsMask: Int
) {
    val impl = composer as androidx.compose.runtime.ComposerImpl
    impl.b0(1465159452)
    var dirty = if ((changed and 14) == 0) (if (impl.changed(painter)) 4 else 2) or changed else changed
    if ((changed and 112) == 0) dirty = dirty or (if (impl.changed(title)) 32 else 16)
    if ((changed and 896) == 0) dirty = dirty or (if (impl.changed(selected)) 256 else 128)
    if ((changed and 7168) == 0) dirty = dirty or (if (impl.j(onSelectedChange)) 2048 else 1024)
    if ((changed and 57344) == 0) dirty = dirty or (if (impl.changed(modifier)) 16384 else 8192)
    if ((defaultsMask and 32) != 0) dirty = dirty or 196608
    else if ((changed and 458752) == 0) dirty = dirty or (if (impl.changed(subtitle)) 131072 else 65536)
    if ((defaultsMask and 64) != 0) dirty = dirty or 1572864
    else if ((changed and 3670016) == 0) dirty = dirty or (if (impl.changed(enabled)) 1048576 else 524288)

    var finalSubtitle = subtitle
    var finalEnabled = enabled

    if ((dirty and 2995931) == 599186 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        if ((defaultsMask and 32) != 0) finalSubtitle = null
        if ((defaultsMask and 64) != 0) finalEnabled = false
        // The forwarded bits give the icon group the fixed value 6 and copy dirty's title,
        // selected, onSelectedChange, modifier, subtitle and enabled groups at the same positions.
        // defaultsMask is passed as 0 because the defaults were already resolved here.
        SelectableItem(
            g0.c_2.c(-1821209009, ThemedIconContent(painter, selected, 0), impl), title, selected, onSelectedChange, modifier, finalSubtitle, finalEnabled,
            impl,
            (dirty and 57344) or ((dirty and 112) or 6 or (dirty and 896) or (dirty and 7168)) or (dirty and 458752) or (dirty and 3670016),
            0
        )
    }
    impl.endRestartGroup()?.d = ButtonRecomposeLambda(painter, title, selected, onSelectedChange, modifier, finalSubtitle, finalEnabled, changed, defaultsMask, 2)
}

/**
 * Only kind 1 yields V6.e_2. Kind 0 and every other value, for example 7 or -1, fall back to
 * V6.j_2.
 */
public fun createByKind(kind: Int): V6.d_2 {
    return when (kind) {
        0 -> V6.j_2()
        1 -> V6.e_2()
        else -> V6.j_2()
    }
}

public fun applyParentOffset(view: View, material: V6.h_2) {
    // A null d.b counts as false, so in that case the offset is left untouched.
    if (material.d.b?.a == true) {
        // Sum of the elevations of all view ancestors
        var offset = 0f
        var parent = view.parent
        // The walk stops at the first parent that is not a View, such as the root's ViewParent.
        // Worked example: if two View ancestors give 2f and 4f, the offset is 6f.
        while (parent is View) {
            offset += O1.O_2.i(parent)
            parent = parent.parent
        }
        // The field is written and u() is called only when the total differs, so repeated calls
        // with an unchanged hierarchy do nothing.
        if (material.d.l != offset) {
            material.d.l = offset
            material.u()
        }
    }
}
