/*
 * Replays one of two settings blocks as a (Composer, Int) function. Kind 0 draws the email title
 * row and adds a save action only when the text in state differs from the captured value and flag
 * is true. Kind 1 emits a padded column that holds a full-width card, an animated section driven
 * by the Boolean in state, and a save button. That button is enabled when the Boolean differs from
 * flag. Both save handlers are remembered DelegateCallbacks that hand the state's value to
 * onAction, and they are rebuilt whenever onAction or state changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import androidx.compose.animation.i_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.animation.TransitionLambda
import app.button.Buttons
import app.compose.NodeUpdates
import app.layout.LayoutModifiers
import app.settings.CardContentLambda
import app.settings.SettingsSingletons
import app.ui.compose.Cards
import app.runtime.ComposableLambdas
import app.ui.compose.TitleRow
import app.ui.strings.UiText
import app.ui.compose.VisibilityAnimations
import app.theme.LocalDimensions
import com.google.android.gms.internal.measurement.D3_2

/**
 * value holds a String for kind 0 and a second MutableState for kind 1. The primary constructor is
 * private, so only these two kinds exist.
 */
class SettingsRowContent private constructor(
    private val kind: Int,
    private val value: Any?,
    private val flag: Boolean,
    private val onAction: Function1<*, *>,
    private val state: MutableState<*>,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0 compares the String value with the text held in state.
     */
    constructor(
        value: String,
        flag: Boolean,
        onAction: Function1<*, *>,
        state: MutableState<*>,
    ) : this(0, value, flag, onAction, state)

    /**
     * Kind 1 puts the extra MutableState into value for the card's content; state holds the
     * Boolean that the button and the animation read.
     */
    constructor(
        flag: Boolean,
        onAction: Function1<*, *>,
        state: MutableState<*>,
        value: MutableState<*>,
    ) : this(1, value, flag, onAction, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = D3_2.e(UiText.Companion, R.string.settings_email)
                    composer.startReplaceableGroup(412815389)
                    val action = if (state.value != value && flag) {
                        val actionLabel = UiText.ResourceString(R.string.settings_save).resolve(composer, 0)
                        composer.startReplaceableGroup(412820064)
                        // The callback is rebuilt on first composition, when the slot holds
                        // Composer.Empty, or when onAction or state changes. Otherwise the
                        // remembered instance is reused.
                        val invalid = composer.changed(onAction) or composer.changed(state)
                        var onSave = composer.rememberedValue()
                        if (invalid || onSave === Composer.Empty) {
                            // DelegateCallback kind 0 passes the state's String, read at click
                            // time, to onAction.
                            onSave = DelegateCallback(onAction, state, 0)
                            composer.updateRememberedValue(onSave)
                        }
                        composer.endReplaceableGroup()
                        TitleRow.actionButton(actionLabel, onSave as () -> Unit)
                    } else {
                        null
                    }
                    composer.endReplaceableGroup()
                    TitleRow.titleRow(title, null, 0.0f, null, action, composer, 0, 14)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontalPadding = composer.consume(LocalDimensions).horizontalPadding
                    val contentModifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .padding(top = 12.dp, bottom = 32.dp)

                    // Column layout node
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash, locals and materialized modifier are captured before the node
                    // opens, so they belong to this column's position.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(contentModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Opens the column node. Everything emitted before the matching endNode
                    // becomes its child, so the card, the animated section and the button must
                    // stay inside.
                    composer.startReusableNode()
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The composite key hash is written on insertion, or when the remembered hash
                    // no longer matches.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.setCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            ComposeUiNode.SetCompositeKeyHash,
                        )
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    // The card fills the full width, and its body is a CardContentLambda over
                    // state and the second MutableState, wrapped under a fixed key.
                    Cards.card(
                        LayoutModifiers.fraction(Modifier, 1.0f),
                        ComposableLambdas.create(
                            586285143,
                            CardContentLambda(state, 8, value as MutableState<*>),
                            composer,
                        ),
                        composer,
                        48,
                        0,
                    )

                    // state must hold a non-null Boolean or this cast fails; its negation is
                    // passed as the first argument of animatedVisibility.
                    val hidden = !(state.value as Boolean)
                    composer.startReplaceableGroup(1822925122)
                    // The enter and exit lambdas sit in separate groups with no change keys, so
                    // each is built once on first composition and reused afterwards.
                    var enterLambda = composer.rememberedValue()
                    if (enterLambda === Composer.Empty) {
                        enterLambda = TransitionLambda(22)
                        composer.updateRememberedValue(enterLambda)
                    }
                    composer.endReplaceableGroup()
                    val enter = i_2.d(null, 3).b(i_2.j(enterLambda as Function1<*, *>))
                    composer.startReplaceableGroup(1822927106)
                    var exitLambda = composer.rememberedValue()
                    if (exitLambda === Composer.Empty) {
                        exitLambda = TransitionLambda(22)
                        composer.updateRememberedValue(exitLambda)
                    }
                    composer.endReplaceableGroup()
                    val exit = i_2.e(null, 3).b(i_2.l(exitLambda as Function1<*, *>))
                    VisibilityAnimations.animatedVisibility(
                        hidden,
                        null,
                        enter,
                        exit,
                        null,
                        SettingsSingletons.visibilityContent,
                        composer,
                        1600518,
                        18,
                    )

                    val buttonModifier = r_2.f(Modifier, 1.0f)
                    val saveText = D3_2.e(UiText.Companion, R.string.settings_save)
                    // For example, flag false and state true enable Save, while both true leave it
                    // disabled.
                    val saveEnabled = (state.value as Boolean) != flag
                    composer.startReplaceableGroup(1822946899)
                    val invalid = composer.changed(onAction) or composer.changed(state)
                    var onSave = composer.rememberedValue()
                    if (invalid || onSave === Composer.Empty) {
                        // DelegateCallback kind 8 passes StateValues.booleanValue(state) to
                        // onAction, read when the button is clicked.
                        onSave = DelegateCallback(onAction, state, 8)
                        composer.updateRememberedValue(onSave)
                    }
                    composer.endReplaceableGroup()
                    Buttons.actionButton(
                        saveText,
                        onSave as () -> Unit,
                        buttonModifier,
                        0.0f,
                        saveEnabled,
                        null,
                        composer,
                        384,
                        40,
                    )
                    // Closes the column node opened by startReusableNode; its children end here.
                    composer.endNode()
                }
            }
        }
    }
}
