@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

import com.google.android.gms.internal.measurement.D3_2
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.theme.LocalExtendedColors
import typography.emphasized
import ui.AppAlertDialog
import ui.rememberPickerState

object DialogScreens {
    fun ShowSaveDialog(
        title: String,
        onSaveClick: Function0<*>,
        modifier: androidx.compose.ui.Modifier?,
        content: g0.b_2,
        composer: androidx.compose.runtime.Composer?,
        changed: Int
    ) {
        // Each parameter owns a three-bit slot in changed: title 0xe, onSaveClick 0x70, modifier
        // 0x380, content 0x1c00. A slot left at 0 is filled by comparing here: the higher value if
        // it differs, the lower if it matches.
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.b0(-1949246953)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.j(onSaveClick)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.j(content)) 2048 else 1024)
        }
        // 1170 is 2 + 16 + 128 + 1024, so this holds only when all four slots read "same as last
        // time".
        if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Column holding the header row and the content
            val verticalArrangement = F.i_2.c
            val columnPolicy = F.y_2.a(verticalArrangement, k0.b_2.n, composerImpl, 0)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = androidx.compose.ui.materializeModifier(composerImpl, modifier)
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            if (composerImpl.a == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(columnPolicy, setPolicy)
            val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when nodes are first inserted, or when the stored hash
            // differs from the one read before the node was opened.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                u9.c_2.k(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(columnModifier, setModifier)

            // Header row with the title and the save button
            val base = androidx.compose.ui.Modifier
            // The header fills the width at a fixed height of 56 and centres its children
            // vertically.
            val fullWidth = androidx.compose.foundation.layout.r_2.f(base, 1.0f)
            val headerModifier = androidx.compose.foundation.layout.r_2.h(fullWidth, 56f)
            val rowPolicy = F.x0_2.a(F.i_2.g, k0.b_2.l, composerImpl, 54)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = androidx.compose.ui.materializeModifier(composerImpl, headerModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rowPolicy, setPolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                u9.c_2.k(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rowModifier, setModifier)
            val horizontalPadding = 24f
            // The 24 horizontal padding is shared by the title and the save label so both keep the
            // same inset from the edges.
            val titleModifier = androidx.compose.foundation.layout.b_2.p(base, horizontalPadding, 0.0f, 2)
            val localTypography = U.a4_2.b
            U.Y3_2.b(
                title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                emphasized((composerImpl.consume(localTypography) as U.Z3_2).i), composerImpl,
                (dirty and 0xe) or 0x30, 0, 65532
            )

            // Clickable box with the save label
            val buttonModifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.r_2.c(base, 1.0f),
                    false, null, null, onSaveClick, 7
                ),
                horizontalPadding, 0.0f, 2
            )
            val boxPolicy = F.p_2.e(k0.b_2.f, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxModifier = androidx.compose.ui.materializeModifier(composerImpl, buttonModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(boxPolicy, setPolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                u9.c_2.k(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(boxModifier, setModifier)
            // The save label comes from a string resource, so it follows the device locale, unlike
            // the caller-supplied title.
            val saveText = D3_2.l(UiText.Companion, 2131886153, composerImpl, 0)
            val saveStyle = emphasized((composerImpl.consume(localTypography) as U.Z3_2).i)
            U.Y3_2.b(
                saveText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                saveStyle, composerImpl, 0, 0, 65534
            )
            // The box and the row are closed here, before content runs, so content is laid out in
            // the column under the header, not inside the row.
            composerImpl.t(true)
            composerImpl.t(true)
            // Moves the content slot (0x1c00) down to slot 0: a "changed" flag of 2048 becomes 4.
            content.g(composerImpl, (dirty shr 9) and 0xe)
            composerImpl.t(true)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Reruns with the raw changed mask, so the slots are compared again on the next pass.
            scope.d = Bh.d_2(this, title, onSaveClick, modifier, content, changed, 3)
        }
    }

    fun RangePickerDialog(
        title: String,
        dialogData: DialogData,
        selectedListener: Function1<*, *>,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.b0(-785515266)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(dialogData)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.j(selectedListener)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
        }
        if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceGroup(318688016)
            // Both value lists depend only on dialogData, so one slot check (32 means changed)
            // decides whether either list is rebuilt.
            val dataDirty = dirty and 0x70
            val wholeChanged = dataDirty == 32
            var wholeValues = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (wholeChanged || wholeValues === empty) {
                // IntRange is inclusive: min 0 and max 9 give ten entries, and min greater than
                // max gives an empty range.
                wholeValues = mj.J_2.h0(IntRange(dialogData.min, dialogData.max))
                composerImpl.updateRememberedValue(wholeValues)
            }
            val wholeItems = wholeValues as List<*>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(318692342)
            val fractionChanged = dataDirty == 32
            var fractionValues = composerImpl.rememberedValue()
            if (fractionChanged || fractionValues === empty) {
                fractionValues = mj.J_2.h0(IntRange(dialogData.decimalMin, dialogData.decimalMax))
                composerImpl.updateRememberedValue(fractionValues)
            }
            val fractionItems = fractionValues as List<*>
            composerImpl.endReplaceGroup()
            // The whole picker starts at value.toInt(), which truncates toward zero: 2.5 gives 2
            // and -2.5 gives -2.
            val wholeState = rememberPickerState(wholeItems, null, dialogData.value.toInt(), 2, 0.0f, composerImpl, 3072, 50)
            val scale = Math.pow(10.0, 1.0).toFloat()
            val value = dialogData.value
            // Truncates toward zero: floor for positive values, ceil otherwise. NaN and infinities
            // pass through unchanged.
            val wholePart = if (!value.isNaN() && !value.isInfinite()) {
                (if (value > 0.0f) Math.floor(value.toDouble()) else Math.ceil(value.toDouble())).toFloat()
            } else {
                value
            }
            // Starts at the first decimal digit of the value
            val fractionState = rememberPickerState(
                fractionItems, null, (value * scale - wholePart * scale).toInt(), 2, 0.0f, composerImpl, 3072, 50
            )
            val screens = DialogScreens
            composerImpl.startReplaceGroup(318712834)
            // The save action is rebuilt when either picker state changes or the listener slot
            // reads 256, so it never captures a stale state or listener.
            val invalid = composerImpl.changed(wholeState) or composerImpl.changed(fractionState) or ((dirty and 0x380) == 256)
            var onSave = composerImpl.rememberedValue()
            if (invalid || onSave === empty) {
                onSave = Hd.e_2(wholeState, fractionState, selectedListener, 2)
                composerImpl.updateRememberedValue(onSave)
            }
            val onSaveClick = onSave as Function0<*>
            composerImpl.endReplaceGroup()
            screens.ShowSaveDialog(
                title,
                onSaveClick,
                modifier,
                g0.c_2.c(-1222623371, Ig.d_2(wholeState, 2, fractionState), composerImpl),
                composerImpl,
                (dirty and 0xe) or 0x6c00 or ((dirty shr 3) and 0x380)
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = k_2(this, title, dialogData, selectedListener, modifier, changed, 0)
        }
    }

    fun ItemListDialog(
        title: ResourceString,
        items: List<*>,
        selectedListener: Function1<*, *>,
        modifier: androidx.compose.ui.Modifier?,
        selectedItem: Any?,
        onItemChange: Function1<*, *>?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.b0(274859583)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(items)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.j(selectedListener)) 256 else 128)
        }
        // The modifier slot is forced to 0xc00, so its own value is never compared.
        dirty = dirty or 0xc00
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composerImpl.changed(selectedItem)) 16384 else 8192)
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composerImpl.j(onItemChange)) 131072 else 65536)
        }
        val usedModifier: androidx.compose.ui.Modifier?
        if ((dirty and 0x5b6db) == 74898 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            usedModifier = modifier
        } else {
            val base = androidx.compose.ui.Modifier
            val empty = androidx.compose.runtime.Composer.Empty
            // With no selectedItem, the initial item comes from mj.J_2.H(items).
            val initialItem = if (selectedItem == null) mj.J_2.H(items) else selectedItem
            val shifted = dirty shr 12
            val itemFlag = shifted and 8
            val shiftedDirty = dirty shr 3
            val pickerState = rememberPickerState(
                items, onItemChange, initialItem, 2, 0.0f, composerImpl,
                (shifted and 0x70) or (itemFlag or 0xc00 or (shiftedDirty and 0xe)) or (itemFlag shl 6), 48
            )
            val screens = DialogScreens
            val titleText = title.resolve(composerImpl, dirty and 0xe)
            composerImpl.startReplaceGroup(-1125445897)
            // The save action depends on the picker state and the listener, so a change in either
            // recreates it.
            val invalid = ((dirty and 0x380) == 256) or composerImpl.changed(pickerState)
            var onSave = composerImpl.rememberedValue()
            if (invalid || onSave === empty) {
                onSave = j_2(pickerState, selectedListener, 0)
                composerImpl.updateRememberedValue(onSave)
            }
            val onSaveClick = onSave as Function0<*>
            composerImpl.endReplaceGroup()
            screens.ShowSaveDialog(
                titleText,
                onSaveClick,
                base,
                g0.c_2.c(-1104042264, m_2(pickerState, 0), composerImpl),
                composerImpl,
                (shiftedDirty and 0x380) or 0x6c00
            )
            usedModifier = base
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = Ng.j_2(this, title, items, selectedListener, usedModifier, selectedItem, onItemChange, changed)
        }
    }

    fun ConfirmDialog(
        title: ResourceString,
        message: UiText,
        positiveButtonTitle: ResourceString,
        negativeButtonTitle: ResourceString,
        onPositive: Function0<*>,
        onNegative: Function0<*>,
        onDismiss: Function0<*>,
        modifier: androidx.compose.ui.Modifier?,
        icon: Function2<*, *, *>?,
        positiveColor: Long,
        positiveEnabled: Boolean,
        negativeColor: Long,
        negativeEnabled: Boolean,
        properties: j1.w_2?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.b0(-1283664553)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(message)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changed(positiveButtonTitle)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.changed(negativeButtonTitle)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composerImpl.j(onPositive)) 16384 else 8192)
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composerImpl.j(onNegative)) 131072 else 65536)
        }
        if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composerImpl.j(onDismiss)) 1048576 else 524288)
        }
        // The defaults bits mark omitted arguments: 0x80 modifier, 0x100 icon, 0x200
        // positiveColor, 0x400 positiveEnabled, 0x2000 properties.
        val modifierDefault = defaults and 0x80
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 8388608 else 4194304)
        }
        val iconDefault = defaults and 0x100
        if (iconDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (composerImpl.j(icon)) 67108864 else 33554432)
        }
        if ((changed and 0x70000000) == 0) {
            // A defaulted positiveColor is never compared, because the theme supplies its value
            // later.
            dirty = dirty or (if ((defaults and 0x200) == 0 && composerImpl.changed(positiveColor)) 536870912 else 268435456)
        }
        val positiveEnabledDefault = defaults and 0x400
        val dirty1 = if (positiveEnabledDefault != 0) {
            changed1 or 6
        } else if ((changed1 and 0xe) == 0) {
            changed1 or (if (composerImpl.changed(positiveEnabled)) 4 else 2)
        } else {
            changed1
        }
        // Slot 0x70 of changed1 always gets the lower flag 0x10 here and is cleared again before
        // use.
        val dirty1WithColor = if ((changed1 and 0x70) == 0) dirty1 or 0x10 else dirty1
        var dirty1Full = dirty1WithColor or 0x180
        val propertiesDefault = defaults and 0x2000
        if (propertiesDefault != 0) {
            dirty1Full = dirty1WithColor or 0xd80
        } else if ((changed1 and 0x1c00) == 0) {
            dirty1Full = dirty1Full or (if (!composerImpl.changed(properties)) 1024 else 2048)
        }
        val usedModifier: androidx.compose.ui.Modifier?
        val usedIcon: Function2<*, *, *>?
        val usedProperties: j1.w_2?
        var usedPositiveColor = positiveColor
        var usedPositiveEnabled = positiveEnabled
        var usedNegativeColor = negativeColor
        var usedNegativeEnabled = negativeEnabled
        // 306783378 is 0x12492492, the "unchanged" pattern across ten slots of dirty. 1170 covers
        // four slots of dirty1Full.
        if ((dirty and 0x5b6db6db) == 306783378 && (dirty1Full and 0x16db) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            usedModifier = modifier
            usedIcon = icon
            usedProperties = properties
        } else {
            composerImpl.V()
            val finalDirty1: Int
            // When bit 0 of changed is set and composerImpl.D() is false, the passed values are
            // kept as they are and no defaults are resolved.
            if ((changed and 1) != 0 && !composerImpl.D()) {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
                usedIcon = icon
                usedProperties = properties
                if ((defaults and 0x200) != 0) {
                    // Clears bits 28 to 30, the positiveColor slot, because that value comes from
                    // the theme, not from a compared argument.
                    dirty = dirty and 0x8fffffff.toInt()
                }
                finalDirty1 = dirty1Full and 0x70.inv()
            } else {
                usedModifier = if (modifierDefault != 0) androidx.compose.ui.Modifier else modifier
                usedIcon = if (iconDefault != 0) null else icon
                if ((defaults and 0x200) != 0) {
                    composerImpl.consume(U.D0_2.a) as U.B0_2
                    // Theme colours are required. Without an ExtendedColors instance in
                    // LocalExtendedColors this throws IllegalStateException rather than drawing
                    // unstyled buttons.
                    val themeColors = composerImpl.consume(LocalExtendedColors) as? ExtendedColors
                        ?: throw IllegalStateException(
                            A.x_2.C(
                                "No instance of ",
                                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExtendedColors::class.java).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        )
                    dirty = dirty and 0x8fffffff.toInt()
                    // A defaulted positive colour takes the theme's button text colour.
                    usedPositiveColor = themeColors.buttonText
                }
                if (positiveEnabledDefault != 0) {
                    usedPositiveEnabled = true
                }
                composerImpl.consume(U.D0_2.a) as U.B0_2
                val defaultColors = composerImpl.consume(LocalExtendedColors) as? ExtendedColors
                    ?: throw IllegalStateException(
                        A.x_2.C(
                            "No instance of ",
                            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExtendedColors::class.java).c(),
                            " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    )
                finalDirty1 = dirty1Full and 0x70.inv()
                // In this branch the negative button always uses the theme's button text colour
                // and is always enabled, whatever was passed.
                usedNegativeColor = defaultColors.buttonText
                // A defaulted properties argument gets a fresh j1.w_2().
                usedProperties = if (propertiesDefault != 0) j1.w_2() else properties
                usedNegativeEnabled = true
            }
            composerImpl.u()
            val localColorScheme = U.D0_2.a
            composerImpl.consume(localColorScheme) as U.B0_2
            val localColors = LocalExtendedColors
            // The container and text colours are read from the same theme lookup, so they need the
            // same provider.
            val containerColors = composerImpl.consume(localColors) as? ExtendedColors
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExtendedColors::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            composerImpl.consume(localColorScheme) as U.B0_2
            val textColors = composerImpl.consume(localColors) as? ExtendedColors
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExtendedColors::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            val buttons = g0.c_2.c(
                1224150738,
                o_2(
                    usedNegativeEnabled, onNegative, onDismiss, negativeButtonTitle, usedNegativeColor,
                    usedPositiveEnabled, onPositive, positiveButtonTitle, usedPositiveColor, 1
                ),
                composerImpl
            )
            val shiftedDirty = dirty shr 9
            val textColor = textColors.dialogText
            AppAlertDialog(
                title, message, onDismiss, buttons, usedModifier, usedIcon, usedProperties,
                containerColors.dialogBackground, 0L, textColor, composerImpl,
                (dirty and 0xe) or 0xc00 or (dirty and 0x70) or ((dirty shr 12) and 0x380) or
                    (shiftedDirty and 0xe000) or (shiftedDirty and 0x70000) or ((finalDirty1 shl 9) and 0x380000),
                256
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Reruns receive the resolved defaults, together with the original changed, changed1
            // and defaults masks.
            scope.d = i_2(
                this, title, message, positiveButtonTitle, negativeButtonTitle, onPositive, onNegative, onDismiss,
                usedModifier, usedIcon, usedPositiveColor, usedPositiveEnabled, usedNegativeColor, usedNegativeEnabled,
                usedProperties, changed, changed1, defaults
            )
        }
    }

    fun SingleValuePickerDialog(
        title: String,
        dialogData: DialogData,
        selectedListener: Function1<*, *>,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.b0(111240581)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(dialogData)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.j(selectedListener)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
        }
        if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceGroup(642646253)
            // The value list is rebuilt only when the dialogData slot reads 32 or nothing has been
            // stored yet.
            val dataChanged = (dirty and 0x70) == 32
            var values = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (dataChanged || values === empty) {
                values = mj.J_2.h0(IntRange(dialogData.min, dialogData.max))
                composerImpl.updateRememberedValue(values)
            }
            val items = values as List<*>
            composerImpl.endReplaceGroup()
            // The starting index is the value truncated toward zero: 4.9 starts at 4.
            val pickerState = rememberPickerState(items, null, dialogData.value.toInt(), 2, 0.0f, composerImpl, 3072, 50)
            val screens = DialogScreens
            composerImpl.startReplaceGroup(642659543)
            // The save action is recreated when the picker state changes or the listener slot
            // reads 256.
            val invalid = composerImpl.changed(pickerState) or ((dirty and 0x380) == 256)
            var onSave = composerImpl.rememberedValue()
            if (invalid || onSave === empty) {
                onSave = j_2(pickerState, selectedListener, 1)
                composerImpl.updateRememberedValue(onSave)
            }
            val onSaveClick = onSave as Function0<*>
            composerImpl.endReplaceGroup()
            screens.ShowSaveDialog(
                title,
                onSaveClick,
                modifier,
                g0.c_2.c(230166126, m_2(pickerState, 1), composerImpl),
                composerImpl,
                (dirty and 0xe) or 0x6c00 or ((dirty shr 3) and 0x380)
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = k_2(this, title, dialogData, selectedListener, modifier, changed, 1)
        }
    }
}
