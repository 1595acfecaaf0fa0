/*
 * Composable body with two layouts, chosen by kind. Kind 0 emits a column holding a header image
 * box, an icon-and-title row and `text` as body text, with the text color taken from the theme's
 * YogaColors. Each layout node in that column is created on first composition and reused on later
 * ones. Any other kind remembers a view factory built from `text` by StateChangeReducer and passes
 * it to a_2.a. Both branches skip all work when the incoming flags and the composer allow it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.settings

import android.content.Context
import android.view.View
import app.dialog.YogaColors
import composeutil.NodeUpdates
import app.theme.ExtendedTheme
import app.dispatch.ComposeHelpers
import layout.AlignmentHolder
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnLayout2
import layout.SpacerComposable
import app.ui4.ChipTheme
import app.ui4.IconBox
import material.LocalContentColor
import app.ui4.TextComponent
import node.NodeSetters
import painter.Painters
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ComposerKt
import runtime.CompositionLocals
import app.ui.strings.UiText
import theming.ThemeState
import app.effects.TextStyles
import ui.AlignmentConstants
import ui.ModifierCompanion
import ui.ModifierHelper
import units.Alignments
import app.account.StateChangeReducer
import app.ui6.QuizScreens

/**
 * `text` is the body copy in kind 0 and the input to the view factory in other kinds. Kind is
 * fixed at construction.
 */
class InfoCardContent(
    val text: String,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the flags masked by 0xb equal 2 and the composer is skipping, nothing is
                // emitted and the nodes from the previous composition stay as they are.
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val companion = ModifierCompanion
                    val columnPolicy = ColumnLayout2.measurePolicy(AlignmentHolder.top, AlignmentConstants.start, composer, 0)
                    // The key hash, local map and materialized modifier are read before the node
                    // is started, because they are the values written onto that node below.
                    val keyHash = ComposerKt.currentCompositeKeyHash(composer)
                    val composerImpl = composer as ComposerImpl
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val columnModifier = ModifierHelper.materialize(composer, companion)
                    val factory = NodeSetters.constructor
                    // The applier is checked before any node is started.
                    if (composerImpl.applier == null) {
                        ComposerKt.invalidApplier()
                    }
                    // On first composition (inserting) a new node is built from
                    // NodeSetters.constructor. On recomposition the existing node at this position
                    // is reused, so the order of emitted nodes must stay the same between
                    // compositions.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // ComposerKt.set writes a value onto the node only when inserting or when the
                    // value differs from the remembered one, so an unchanged policy or map causes
                    // no node update.
                    ComposerKt.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposerKt.set(composer, localMap, setLocalMap)
                    val setHash = NodeSetters.setCompositeKeyHash
                    // The key hash follows the same rule by hand: it is written on insert or when
                    // the remembered hash differs.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposerKt.set(composer, columnModifier, setModifier)
                    val unusedStandard = Alignments.standard
                    // A spacer built from 28f opens the column, ahead of the header box.
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.r_2.h(companion, 28f))

                    // Header image box
                    val boxModifier = androidx.compose.foundation.layout.r_2.f(companion, 1.0f)
                    val boxPolicy = BoxLayout.measurePolicy(AlignmentConstants.topStart, false)
                    val boxKeyHash = ComposerKt.currentCompositeKeyHash(composer)
                    val boxLocalMap = composerImpl.currentCompositionLocalMap()
                    val materializedBox = ModifierHelper.materialize(composer, boxModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerKt.set(composer, boxPolicy, setMeasurePolicy)
                    ComposerKt.set(composer, boxLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setHash)
                    }
                    ComposerKt.set(composer, materializedBox, setModifier)
                    // The header image is placed with the center alignment inside the box.
                    QuizScreens.headerImage(
                        androidx.compose.foundation.layout.c_2.a.b(companion, AlignmentConstants.center),
                        composer,
                        0
                    )
                    // Closes the box node. Each startReusableNode here has a matching end(true),
                    // and dropping one would nest the following row and text inside the wrong
                    // node.
                    composerImpl.end(true)
                    // The 20f value is used for the gap below the header and again after the body
                    // text.
                    val largeGap = 20f
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.r_2.h(companion, largeGap))

                    // textColor is assigned in both theme branches and then used for both the
                    // title and the body.
                    val textColor: Long
                    if (ThemeState.isDark(composer)) {
                        // The dark and light branches use distinct replace group keys, so their
                        // slot contents stay apart when the theme changes.
                        composerImpl.startReplaceGroup(824537655)
                        val unusedKey = CompositionLocals.localKey
                        composerImpl.consume(LocalContentColor.local)
                        val provided = composerImpl.consume(ExtendedTheme.localColors)
                        // Throws IllegalStateException when the provided local colors are not
                        // YogaColors, including when the provided value is null.
                        val colors = provided as? YogaColors
                            ?: throw IllegalStateException(
                                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        composerImpl.end(false)
                        // The dark theme uses darkText and the light theme uses lightText.
                        textColor = colors.darkText
                    } else {
                        composerImpl.startReplaceGroup(824622626)
                        val unusedKey = CompositionLocals.localKey
                        composerImpl.consume(LocalContentColor.local)
                        val provided = composerImpl.consume(ExtendedTheme.localColors)
                        val colors = provided as? YogaColors
                            ?: throw IllegalStateException(
                                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        composerImpl.end(false)
                        textColor = colors.lightText
                    }

                    // Icon and title row
                    val horizontalPadding = 16f
                    // The same 16f value is passed to both the row modifier and the body text
                    // modifier.
                    val rowModifier = androidx.compose.foundation.layout.b_2.p(companion, horizontalPadding, 0.0f, 2)
                    val verticalAlignment = AlignmentConstants.centerVertically
                    // The row's children are aligned with centerVertically.
                    val rowPolicy = ColumnLayout.measurePolicy(AlignmentHolder.start, verticalAlignment, composer, 48)
                    val rowKeyHash = ComposerKt.currentCompositeKeyHash(composer)
                    val rowLocalMap = composerImpl.currentCompositionLocalMap()
                    val materializedRow = ModifierHelper.materialize(composer, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerKt.set(composer, rowPolicy, setMeasurePolicy)
                    ComposerKt.set(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setHash)
                    }
                    ComposerKt.set(composer, materializedRow, setModifier)
                    // The icon's painter comes from a resource id. It is followed by a 4f spacer
                    // and then the title.
                    IconBox.icon(Painters.painterResource(2131231279, composer, 0), null, null, 0L, composer, 48, 12)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.r_2.u(companion, 4f))
                    // The title is resolved from a string resource and drawn in textColor with the
                    // emphasized label style from the ChipTheme typography.
                    val title = ComposeHelpers.resolveString(UiText.Companion, 2131887545, composer, 0)
                    val typographyLocal = ChipTheme.localTypography
                    TextComponent.text(
                        title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.emphasized(composerImpl.consume(typographyLocal).label), composer, 0, 0, 65530
                    )
                    // Closes the row node.
                    composerImpl.end(true)

                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.r_2.h(companion, 8f))
                    val textModifier = androidx.compose.foundation.layout.b_2.p(
                        androidx.compose.foundation.layout.r_2.f(companion, 1.0f),
                        horizontalPadding,
                        0.0f,
                        2
                    )
                    // The body uses the plain body style from the same typography local.
                    val bodyStyle = TextStyles.plain(composerImpl.consume(typographyLocal).body)
                    TextComponent.text(
                        text, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 48, 0, 65528
                    )
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.r_2.h(companion, largeGap))
                    // Closes the outer column. The final 20f spacer is its last child.
                    composerImpl.end(true)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // The factory is rebuilt only when `text` has changed since the last
                    // composition or when nothing has been remembered yet (ComposerEmpty.value).
                    // Equal text therefore keeps the same factory instance across recompositions.
                    composerImpl.startReplaceGroup(235229375)
                    val text = this.text
                    val textChanged = composerImpl.changed(text)
                    var factory = composerImpl.rememberedValue()
                    if (textChanged || factory === ComposerEmpty.value) {
                        factory = StateChangeReducer(text, 5)
                        composerImpl.updateRememberedValue(factory)
                    }
                    // The remembered value is treated as a (Context) -> View factory.
                    val viewFactory = factory as (Context) -> View
                    composerImpl.end(false)
                    val companion = ModifierCompanion
                    val unusedStandard = Alignments.standard
                    // The factory is passed to a_2.a together with a modifier built from the
                    // values 10f and 24f.
                    androidx.compose.ui.viewinterop.a_2.a(
                        viewFactory,
                        androidx.compose.foundation.layout.b_2.r(companion, 10f, 0.0f, 24f, 0.0f, 10),
                        null,
                        composerImpl,
                        48,
                        4
                    )
                }
            }
        }
    }
}
