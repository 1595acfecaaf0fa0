/*
 * Renders one of six Compose layouts, picked by the integer kind, from one Function2 object whose
 * invoke receives a composer and an Int flag value. The four payload fields are held as Any? and
 * cast inside each branch to the types that branch needs, so every kind must be paired with
 * matching payloads or invoke throws ClassCastException. Some branches build nested layout nodes
 * and draw text, pickers, checkboxes and buttons themselves, while others hand their payloads to
 * other screen composables such as ScreenContainer and WorkoutGeneratorContent. Callbacks that
 * write to the passed-in state holders are built only when the composer hands back the empty
 * sentinel (or when h reports a changed input), so the state itself stays with the caller.
 */
package app.onboarding4

import A.x_2
import F.A0_2
import F.B_2
import F.x0_2
import F.y_2
import U.Y3_2
import U.Z3_2
import U.a4_2
import Y.p_2
import Y.r0_2
import Y.w_2
import androidx.compose.foundation.layout.r_2
import buttons.PrimaryButtonKt
import callbacks.StateActionCallback
import callbacks.StateValueCallback
import com.google.android.gms.internal.measurement.D3_2
import controls.CheckboxKt
import d1.v_2
import dialogs.ActionButtonsContent
import app.ui6.E4_2
import app.ui6.U3_2
import app.ui6.i4_2
import java.util.Locale
import navigation.NavigationCallback
import picker.OptionPickerKt
import promo.PromoScreenContent
import app.graphics.geometry.C_2
import app.graphics.geometry.o0_2
import screencontainer.ScreenContainerKt
import screens.ScreenId
import submit.SubmitSelectionCallback
import text.ResourceText
import text.TextResource
import theme.Dimensions
import theme.DimensionsKt
import app.theme.ExtendedColors
import themeprovider.ExtendedMaterialThemeKt
import app.effects.TextStyles
import workout.WorkoutGeneratorKt
import workoutstate.WorkoutGeneratorState
import workoutvm.WorkoutGeneratorViewModel
import zj.L_2

/**
 * Holds four untyped payloads and a kind selector that decides, at each invoke, how they are cast
 * and drawn. The secondary constructors set kind to 2, 4 and 3, so kinds 0, 1 and any other value
 * can only come through this primary constructor. Field roles change per kind: content, for
 * example, is a List for kind 0, a leading composable for kind 1, a view model for kind 4 and a
 * String for kind 3.
 */
class WorkoutScreenContent(
    private val content: Any?,
    private val onAction: Any?,
    private val state: Any?,
    private val secondary: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds kind 2: the Boolean holder becomes the checkbox state and the three Function0 values
     * become the actions given to ActionButtonsContent. The parameter order here differs from the
     * primary constructor, so arguments are reordered into content, onAction, state, secondary.
     */
    constructor(
        state: r0_2<Boolean>,
        content: Function0<Unit>,
        onAction: Function0<Unit>,
        secondary: Function0<Unit>,
    ) : this(content, onAction, state, secondary, 2)

    /**
     * Builds kind 4: the view model goes into content, the navigation object into onAction, the
     * nullable WorkoutGeneratorState holder into state and the Boolean holder, read as
     * showContent, into secondary.
     */
    constructor(
        content: WorkoutGeneratorViewModel,
        state: r0_2<WorkoutGeneratorState?>,
        secondary: r0_2<Boolean>,
        onAction: G3.n_2,
    ) : this(content, onAction, state, secondary, 4)

    /**
     * Builds kind 3: the String is forwarded as the promo source and the other three values are
     * passed unchanged into PromoScreenContent.
     */
    constructor(
        content: String,
        state: r0_2<*>,
        onAction: vl.a_2,
        secondary: G3.n_2,
    ) : this(content, onAction, state, secondary, 3)

    /**
     * Every branch casts p1 to Y.o_2 and p2 to Number first, so a call with other argument types
     * fails before anything is emitted. The test masks p2 with 11 (binary 1011): p2 = 2 gives 2,
     * so the body runs only if F() returns false; p2 = 6 also gives 2 because the bit worth 4 is
     * masked away; p2 = 3 gives 3 and runs the body without consulting F(). When the body is not
     * run, the only call made is T().
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Sentinel compared with the values read back from the composer; a callback is created and
        // passed to j0 only when the read value equals it (or when h reports a change).
        val empty = Y.n_2.a
        when (kind) {
            // Kind 0 lays out a column with a heading, a subtitle, an OptionPicker and a
            // PrimaryButton. It expects content to be a List, state a holder of SelectableOption?,
            // secondary a holder of String and onAction a SubmitAction.
            0 -> {
                val composer = p1 as Y.o_2
                // Skipped when nothing changed since the last composition.
                if ((p2 as Number).toInt() and 11 != 2 || !(composer as p_2).F()) {
                    val composerImpl = composer as p_2
                    val modifier = k0.m_2.a
                    val fillMaxSize = r_2.d(modifier, 1f)
                    val columnPolicy = y_2.a(F.i_2.c, k0.b_2.n, composer, 0)
                    val keyHash = w_2.w(composer)
                    val localMap = composerImpl.o()
                    val materialized = k0.r_2.d(composer, fillMaxSize)
                    val nodeFactory = J0.k_2.b
                    if (composerImpl.a == null) {
                        w_2.y()
                    }
                    // Opens the column node; it stays open for the title, subtitle, picker and
                    // button and is closed by the t(true) at the end of this branch, so anything
                    // emitted in between becomes its child.
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    w_2.J(composer, columnPolicy, J0.k_2.g)
                    w_2.J(composer, localMap, J0.k_2.f)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        u9.c_2.k(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    w_2.J(composer, materialized, J0.k_2.d)
                    // The title text comes from x_2.k with the numeric id, and its colour is taken
                    // from ExtendedColors.primaryText below.
                    val title = x_2.k(TextResource.Companion, 2131887943, composer, 0)
                    val typographyLocal = a4_2.b
                    val titleStyle = TextStyles.heading((composerImpl.m(typographyLocal) as Z3_2).b)
                    composerImpl.m(U.D0_2.a)
                    // The as? cast turns both a null result and a value of another type into null,
                    // which then raises IllegalStateException naming ExtendedColors; composition
                    // of this branch stops midway with the column node already opened.
                    val helper = composerImpl.m(ExtendedMaterialThemeKt.LocalExtendedColors)
                    val colors = helper as? ExtendedColors
                    if (colors == null) {
                        throw IllegalStateException("No instance of " + L_2.a(ExtendedColors::class.java).c() + " provided. Check your ExtendedMaterialTheme declaration")
                    }
                    Y3_2.b(
                        title,
                        null,
                        colors.primaryText,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    val subtitleModifier = androidx.compose.foundation.layout.b_2.r(
                        modifier,
                        0f,
                        16f,
                        0f,
                        0f,
                        13
                    )
                    // The subtitle uses ResourceText.resolve rather than x_2.k and is coloured
                    // with secondaryText from a second, separate ExtendedColors lookup.
                    val subtitle = ResourceText(2131887942).resolve(composer, 0)
                    val subtitleStyle = TextStyles.body((composerImpl.m(typographyLocal) as Z3_2).j)
                    composerImpl.m(U.D0_2.a)
                    val helper2 = composerImpl.m(ExtendedMaterialThemeKt.LocalExtendedColors)
                    val colors2 = helper2 as? ExtendedColors
                    if (colors2 == null) {
                        throw IllegalStateException("No instance of " + L_2.a(ExtendedColors::class.java).c() + " provided. Check your ExtendedMaterialTheme declaration")
                    }
                    Y3_2.b(
                        subtitle,
                        subtitleModifier,
                        colors2.secondaryText,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        subtitleStyle,
                        composer,
                        48,
                        0,
                        65528
                    )
                    val pickerModifier = B_2.c(r_2.f(modifier, 1f), 1f)
                    // These generic casts are unchecked at runtime: only the holder type itself is
                    // verified here, and a holder of a different value type fails later, where its
                    // value is used as SelectableOption or String.
                    val selectedState = state as r0_2<SelectableOption?>
                    val selected = selectedState.value
                    val textState = secondary as r0_2<String>
                    val enteredText = textState.value
                    // Both callbacks below are created only on the pass where the read value
                    // equals the empty sentinel; on other passes the object returned by the
                    // composer is reused, and neither depends on h, so changes to the holders do
                    // not rebuild them.
                    composerImpl.Z(-530962023)
                    var onSelect = composerImpl.P()
                    if (onSelect == empty) {
                        onSelect = StateValueCallback(9, selectedState)
                        composerImpl.j0(onSelect)
                    }
                    val onSelectFunction = onSelect as Function1<Any?, Unit>
                    // D3_2.i is called with a second key and false, standing in for the plain P()
                    // read used for the first callback.
                    var onTextChange = D3_2.i(-530959977, composerImpl, false)
                    if (onTextChange == empty) {
                        onTextChange = StateValueCallback(10, textState)
                        composerImpl.j0(onTextChange)
                    }
                    val onTextChangeFunction = onTextChange as Function1<Any?, Unit>
                    composerImpl.t(false)
                    // OptionPicker receives the current selection and typed text as plain values
                    // plus the two callbacks, so edits reach the screen only through selectedState
                    // and textState being updated by those callbacks.
                    OptionPickerKt.OptionPicker(
                        selected,
                        content as List<*>,
                        enteredText,
                        onSelectFunction,
                        onTextChangeFunction,
                        pickerModifier,
                        composer,
                        27696
                    )
                    val buttonModifier = r_2.f(modifier, 1f)
                    val buttonText = ResourceText(2131887108)
                    // The button is enabled only when a selection exists: with selectedState.value
                    // == null it is disabled even if text has been typed, and any non-null option
                    // enables it.
                    val enabled = selectedState.value != null
                    composerImpl.Z(-530950644)
                    // onAction must be a SubmitAction here. The click callback is rebuilt when h
                    // reports that submitAction changed or when the sentinel is read; it is given
                    // the state holders themselves rather than the values read above.
                    val submitAction = onAction as SubmitAction
                    val changed = composerImpl.h(submitAction)
                    var onClick = composerImpl.P()
                    if (changed || onClick == empty) {
                        onClick = SubmitSelectionCallback(submitAction, selectedState, textState)
                        composerImpl.j0(onClick)
                    }
                    val onClickFunction = onClick as Function0<Unit>
                    composerImpl.t(false)
                    PrimaryButtonKt.PrimaryButton(
                        buttonText,
                        onClickFunction,
                        buttonModifier,
                        0.0f,
                        enabled,
                        null,
                        composer,
                        0x180,
                        0x28
                    )
                    // Closes the column node opened before the title; without it the following
                    // nodes of the caller would nest inside this column.
                    composerImpl.t(true)
                } else {
                    (composer as p_2).T()
                }
            }
            // Kind 1 opens no container of its own: it emits an optional leading box, a title and
            // an optional trailing box directly into whatever layout the caller is building.
            // content and secondary are nullable composables, onAction is an A0_2 and state is a
            // TextResource.
            1 -> {
                val composer = p1 as Y.o_2
                if ((p2 as Number).toInt() and 11 != 2 || !(composer as p_2).F()) {
                    val composerImpl = composer as p_2
                    val modifier = k0.m_2.a
                    // A null content selects the else path, which emits F.b_2.b with a 16f r_2.u
                    // modifier in place of the leading box, so the title keeps an offset either
                    // way.
                    val leading = content as Function2<Any?, Any?, Any?>?
                    if (leading != null) {
                        // Each branch of this if opens its own group with a distinct key and
                        // closes it with t(false), so switching between a null and a non-null
                        // leading composable changes which key is seen.
                        composerImpl.Z(-2082610548)
                        val boxPolicy = F.p_2.e(k0.b_2.f, false)
                        val keyHash = composerImpl.P
                        val localMap = composerImpl.o()
                        val materialized = k0.r_2.d(composerImpl, modifier)
                        val nodeFactory = J0.k_2.b
                        if (composerImpl.a == null) {
                            w_2.y()
                        }
                        composerImpl.d0()
                        if (composerImpl.O) {
                            composerImpl.n(nodeFactory)
                        } else {
                            composerImpl.m0()
                        }
                        w_2.J(composerImpl, boxPolicy, J0.k_2.g)
                        w_2.J(composerImpl, localMap, J0.k_2.f)
                        val setKeyHash = J0.k_2.j
                        if (composerImpl.O || composerImpl.P() != keyHash) {
                            u9.c_2.k(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        w_2.J(composerImpl, materialized, J0.k_2.d)
                        // The leading composable is invoked inside the box; t(true) then closes
                        // the box node and t(false) closes the group opened for this branch, in
                        // that order.
                        leading.invoke(composerImpl, 0)
                        composerImpl.t(true)
                        composerImpl.t(false)
                    } else {
                        composerImpl.Z(-2082444760)
                        F.b_2.b(
                            composerImpl,
                            r_2.u(modifier, 16f)
                        )
                        composerImpl.t(false)
                    }
                    // The title modifier is built by calling b on the A0_2 passed as onAction with
                    // 1f and true; any other onAction type fails the cast here.
                    val titleModifier = (onAction as A0_2).b(
                        modifier,
                        1f,
                        true
                    )
                    val title = (state as TextResource).resolve(
                        composer,
                        0
                    )
                    val typographyLocal = a4_2.b
                    val titleStyle = TextStyles.emphasized((composerImpl.m(typographyLocal) as Z3_2).c)
                    // Unlike kind 0, the title is drawn with 0L in the colour position and without
                    // an ExtendedColors lookup, so no IllegalStateException can arise in this
                    // branch.
                    Y3_2.b(
                        title,
                        titleModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        2,
                        0,
                        null,
                        titleStyle,
                        composer,
                        0,
                        3072,
                        57340
                    )
                    // A null trailing composable emits nothing after the title; no group wraps
                    // this choice, unlike the leading one.
                    val trailing = secondary as Function2<Any?, Any?, Any?>?
                    if (trailing != null) {
                        val trailingModifier =
                            androidx.compose.foundation.layout.b_2.r(
                                modifier,
                                8f,
                                0f,
                                0f,
                                0f,
                                14
                            )
                        val boxPolicy = F.p_2.e(
                            k0.b_2.b,
                            false
                        )
                        val keyHash = w_2.w(composer)
                        val localMap = composerImpl.o()
                        val materialized = k0.r_2.d(composer, trailingModifier)
                        val nodeFactory = J0.k_2.b
                        if (composerImpl.a == null) {
                            w_2.y()
                        }
                        composerImpl.d0()
                        if (composerImpl.O) {
                            composerImpl.n(nodeFactory)
                        } else {
                            composerImpl.m0()
                        }
                        w_2.J(composer, boxPolicy, J0.k_2.g)
                        w_2.J(composer, localMap, J0.k_2.f)
                        val setKeyHash = J0.k_2.j
                        if (composerImpl.O || composerImpl.P() != keyHash) {
                            u9.c_2.k(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        w_2.J(composer, materialized, J0.k_2.d)
                        trailing.invoke(composer, 0)
                        composerImpl.t(true)
                    }
                } else {
                    (composer as p_2).T()
                }
            }
            // Kind 2 draws a full-size scrim box with a centred card column holding a title, a
            // message, a bordered checkbox row and action buttons. state must be a Boolean holder
            // and content, onAction and secondary Function0 actions.
            2 -> {
                val composer = p1 as Y.o_2
                if ((p2 as Number).toInt() and 11 != 2 || !(composer as p_2).F()) {
                    val composerImpl = composer as p_2
                    val modifier = k0.m_2.a
                    val fillMaxSize = r_2.d(
                        modifier,
                        1f
                    )
                    composerImpl.m(U.D0_2.a)
                    val helper = composerImpl.m(ExtendedMaterialThemeKt.LocalExtendedColors)
                    val colors = helper as? ExtendedColors
                    if (colors == null) {
                        throw IllegalStateException("No instance of " + L_2.a(ExtendedColors::class.java).c() + " provided. Check your ExtendedMaterialTheme declaration")
                    }
                    // Scrim colour is computed by C_2.b from ExtendedColors.scrimBase and 0.8f;
                    // the same rectangle shape is reused later for the checkbox row border.
                    val scrimColor = C_2.b(colors.scrimBase, 0.8f)
                    val rectangleShape = o0_2.a
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        fillMaxSize,
                        scrimColor,
                        rectangleShape
                    )
                    // The same centre alignment builds the outer box policy and is later passed to
                    // boxScope.b for the card.
                    val center = k0.b_2.f
                    val boxPolicy = F.p_2.e(center, false)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val materialized = k0.r_2.d(composerImpl, backgroundModifier)
                    val nodeFactory = J0.k_2.b
                    if (composerImpl.a == null) {
                        w_2.y()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    // The setter references are kept in locals because the nested column and row
                    // reuse them, together with nodeFactory, and those nested nodes do not repeat
                    // the a == null check.
                    val setMeasurePolicy = J0.k_2.g
                    w_2.J(composerImpl, boxPolicy, setMeasurePolicy)
                    val setLocalMap = J0.k_2.f
                    w_2.J(composerImpl, localMap, setLocalMap)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        u9.c_2.k(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = J0.k_2.d
                    w_2.J(composerImpl, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.c_2.a
                    // The card is sized by r_2.u with 328f and placed with the centre alignment
                    // inside the scrim box.
                    val cardModifier = boxScope.b(r_2.u(modifier, 328f), center)
                    val horizontalAlignment = k0.b_2.o
                    val columnPolicy = y_2.a(
                        F.i_2.c,
                        horizontalAlignment,
                        composerImpl,
                        48
                    )
                    val columnKeyHash = composerImpl.P
                    val columnLocalMap = composerImpl.o()
                    val columnMaterialized = k0.r_2.d(composerImpl, cardModifier)
                    // Opens the card column inside the still-open scrim box; it stays open until
                    // the second-to-last t(true) of this branch.
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    w_2.J(composerImpl, columnPolicy, setMeasurePolicy)
                    w_2.J(composerImpl, columnLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.P() != columnKeyHash) {
                        u9.c_2.k(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    w_2.J(composerImpl, columnMaterialized, setModifier)
                    val title = D3_2.l(TextResource.Companion, 2131887933, composerImpl, 0)
                    val typographyLocal = a4_2.b
                    val titleStyle = TextStyles.emphasized((composerImpl.m(typographyLocal) as Z3_2).b)
                    val centerAlign = v_2.e
                    Y3_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        v_2(centerAlign),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composerImpl,
                        0,
                        0,
                        65022
                    )
                    val messageModifier = androidx.compose.foundation.layout.b_2.r(
                        modifier,
                        0f,
                        8f,
                        0f,
                        0f,
                        13
                    )
                    // The message is resolved through D3_2.k and styled with the plain j style,
                    // with no emphasis wrapper, unlike the title.
                    val message = D3_2.k(2131887932, 0, composerImpl)
                    val messageStyle = (composerImpl.m(typographyLocal) as Z3_2).j
                    Y3_2.b(
                        message,
                        messageModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        v_2(centerAlign),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        messageStyle,
                        composerImpl,
                        48,
                        0,
                        65020
                    )
                    // spacing (16f) is shared by the row top offset, the row inner padding passed
                    // to b_2.n and the actions offset, so changing it moves all three together.
                    val spacing = 16f
                    val rowModifier = androidx.compose.foundation.layout.b_2.r(
                        r_2.f(modifier, 1f),
                        0f,
                        spacing,
                        0f,
                        0f,
                        13
                    )
                    val borderWidth = 1f
                    composerImpl.m(U.D0_2.a)
                    val helper2 = composerImpl.m(ExtendedMaterialThemeKt.LocalExtendedColors)
                    val colors2 = helper2 as? ExtendedColors
                    if (colors2 == null) {
                        throw IllegalStateException("No instance of " + L_2.a(ExtendedColors::class.java).c() + " provided. Check your ExtendedMaterialTheme declaration")
                    }
                    // The border uses borderWidth 1f, the border colour from a fresh
                    // ExtendedColors lookup and the same rectangle shape as the scrim.
                    val borderedModifier = B0.f_2.c(rowModifier, borderWidth, colors2.border, rectangleShape)
                    // The toggle callback is rebuilt when h reports a different checkedState or
                    // when the sentinel is read; it is passed to E4_2.a on the bordered row
                    // modifier rather than to the Checkbox itself.
                    composerImpl.Z(-2007364301)
                    val checkedState = state as r0_2<Boolean>
                    val changed = composerImpl.h(checkedState)
                    var onToggle = composerImpl.P()
                    if (changed || onToggle == empty) {
                        onToggle = StateActionCallback(14, checkedState)
                        composerImpl.j0(onToggle)
                    }
                    val onToggleFunction = onToggle as Function0<Unit>
                    composerImpl.t(false)
                    val clickableModifier = androidx.compose.foundation.layout.b_2.n(
                        E4_2.a(borderedModifier, false, null, onToggleFunction, 7),
                        spacing
                    )
                    val verticalAlignment = k0.b_2.l
                    // The row policy combines F.i_2.g(20f) with the vertical alignment and is
                    // applied to a third nested node, opened with the same nodeFactory.
                    val rowPolicy = x0_2.a(
                        F.i_2.g(20f),
                        verticalAlignment,
                        composerImpl,
                        54
                    )
                    val rowKeyHash = composerImpl.P
                    val rowLocalMap = composerImpl.o()
                    val rowMaterialized = k0.r_2.d(composerImpl, clickableModifier)
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    w_2.J(composerImpl, rowPolicy, setMeasurePolicy)
                    w_2.J(composerImpl, rowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.P() != rowKeyHash) {
                        u9.c_2.k(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    w_2.J(composerImpl, rowMaterialized, setModifier)
                    CheckboxKt.Checkbox(
                        checkedState.value,
                        null,
                        null,
                        false,
                        composerImpl,
                        0,
                        14
                    )
                    // Locale.ROOT keeps the uppercasing independent of the device locale; under a
                    // Turkish locale "i" would become a dotted capital İ, while ROOT gives "I".
                    val label = D3_2.k(2131887929, 0, composerImpl).uppercase(Locale.ROOT)
                    val labelStyle = (composerImpl.m(typographyLocal) as Z3_2).k
                    Y3_2.b(
                        label,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        U3_2.g(
                            1
                        ),
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelStyle,
                        composerImpl,
                        12582912,
                        0,
                        65406
                    )
                    // Closes the checkbox row so the actions below become children of the card
                    // column, not of the row.
                    composerImpl.t(true)
                    val actionsModifier = androidx.compose.foundation.layout.b_2.r(
                        modifier,
                        0f,
                        spacing,
                        0f,
                        0f,
                        13
                    )
                    // checked is read again after the row and passed first to i4_2.a, so the
                    // actions area is given the same Boolean the checkbox shows.
                    val checked = checkedState.value
                    val secondaryAction = secondary as Function0<Unit>
                    val contentAction = content as Function0<Unit>
                    val primaryAction = onAction as Function0<Unit>
                    // ActionButtonsContent receives content, onAction and secondary in that order,
                    // matching the constructor's content, onAction, secondary parameters.
                    i4_2.a(
                        checked,
                        actionsModifier,
                        null,
                        null,
                        "",
                        null,
                        g0.c_2.c(
                            773334046,
                            ActionButtonsContent(contentAction, primaryAction, secondaryAction, 1),
                            composerImpl
                        ),
                        composerImpl,
                        1597488,
                        44
                    )
                    // The two closing calls end the card column and then the scrim box, the
                    // reverse of the order in which they were opened.
                    composerImpl.t(true)
                    composerImpl.t(true)
                } else {
                    (composer as p_2).T()
                }
            }
            // Kind 3 emits no layout of its own: it wraps PromoScreenContent, built from the
            // source string, the state holder, the vl.a_2 object and the navigation object, in a
            // lambda from g0.c_2.c and hands it to ScreenContainer under ScreenId.UNLOCK_PROMO.
            3 -> {
                val composer = p1 as Y.o_2
                if ((p2 as Number).toInt() and 11 != 2 || !(composer as p_2).F()) {
                    val id = ScreenId.UNLOCK_PROMO.id
                    val promo = onAction as vl.a_2
                    val navController = secondary as G3.n_2
                    val source = content as String
                    val promoState = state as r0_2<*>
                    ScreenContainerKt.ScreenContainer(
                        id,
                        g0.c_2.c(
                            1496883915,
                            PromoScreenContent(source, promoState, promo, navController, 1),
                            composer
                        ),
                        composer,
                        438
                    )
                } else {
                    (composer as p_2).T()
                }
            }
            // Kind 4 shows WorkoutGeneratorContent only while the state holder's value is
            // non-null; with null it emits nothing, although the branch is still not skipped.
            4 -> {
                val composer = p1 as Y.o_2
                if ((p2 as Number).toInt() and 11 != 2 || !(composer as p_2).F()) {
                    val workoutState = (state as r0_2<WorkoutGeneratorState?>).value
                    if (workoutState != null) {
                        val showContent = (secondary as r0_2<Boolean>).value
                        val viewModel = content as WorkoutGeneratorViewModel
                        // isLoading is read through w_2.p on viewModel.isLoading and cast to
                        // Boolean, so a null or non-Boolean value throws here.
                        val isLoading = w_2.p(
                            viewModel.isLoading,
                            composer,
                            8
                        ).value as Boolean
                        val navController = onAction as G3.n_2
                        // The four actions are bound references to this view model instance, and
                        // navigation goes through NavigationCallback wrapping the G3.n_2 object
                        // from onAction.
                        WorkoutGeneratorKt.WorkoutGeneratorContent(
                            workoutState,
                            showContent,
                            isLoading,
                            viewModel::changeDuration,
                            viewModel::changeWarmUp,
                            viewModel::generateWorkout,
                            viewModel::onInitialAnimationFinished,
                            NavigationCallback(
                                navController,
                                5
                            ),
                            null,
                            composer,
                            0
                        )
                    }
                } else {
                    (composer as p_2).T()
                }
            }
            else -> {
                // Any kind other than 0 to 4, negative values included, lands here: a padded outer
                // column holds a header column (title from onAction, subtitle from state, both
                // ResourceText), then a body box drawing secondary, then content.
                val composer = p1 as Y.o_2
                if ((p2 as Number).toInt() and 11 != 2 || !(composer as p_2).F()) {
                    val composerImpl = composer as p_2
                    val modifier = k0.m_2.a
                    val fillMaxSize =
                        r_2.d(
                            modifier,
                            1f
                        )
                    // The cast to Dimensions throws if LocalDimensions does not yield a
                    // Dimensions; its screenHorizontalPadding is the only horizontal inset of the
                    // outer column.
                    val horizontalPadding =
                        (composerImpl.m(DimensionsKt.LocalDimensions) as Dimensions).screenHorizontalPadding
                    val paddedModifier =
                        androidx.compose.foundation.layout.b_2.p(
                            fillMaxSize,
                            horizontalPadding,
                            0f,
                            2
                        )
                    // The same arrangement and alignment are reused for the header column, so the
                    // header lines up with the outer column.
                    val verticalArrangement = F.i_2.c
                    val horizontalAlignment = k0.b_2.n
                    val columnPolicy = y_2.a(
                        verticalArrangement,
                        horizontalAlignment,
                        composerImpl,
                        0
                    )
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val materialized = k0.r_2.d(composerImpl, paddedModifier)
                    val nodeFactory = J0.k_2.b
                    if (composerImpl.a == null) {
                        w_2.y()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = J0.k_2.g
                    w_2.J(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocalMap = J0.k_2.f
                    w_2.J(composerImpl, localMap, setLocalMap)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        u9.c_2.k(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = J0.k_2.d
                    w_2.J(composerImpl, materialized, setModifier)
                    // The header column is built with b_2.r and 16f, the same call and values as
                    // the kind 0 subtitle modifier.
                    val headerModifier =
                        androidx.compose.foundation.layout.b_2.r(
                            modifier,
                            0f,
                            16f,
                            0f,
                            0f,
                            13
                        )
                    val headerPolicy = y_2.a(
                        verticalArrangement,
                        horizontalAlignment,
                        composerImpl,
                        0
                    )
                    val headerKeyHash = composerImpl.P
                    val headerLocalMap = composerImpl.o()
                    val headerMaterialized = k0.r_2.d(composerImpl, headerModifier)
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    w_2.J(composerImpl, headerPolicy, setMeasurePolicy)
                    w_2.J(composerImpl, headerLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.P() != headerKeyHash) {
                        u9.c_2.k(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                    }
                    w_2.J(composerImpl, headerMaterialized, setModifier)
                    val title = (onAction as ResourceText).resolve(
                        composerImpl,
                        0
                    )
                    val typographyLocal = a4_2.b
                    // The heading style here wraps the a field of the typography, whereas kind 0
                    // wraps b for its title.
                    val titleStyle = TextStyles.heading((composerImpl.m(typographyLocal) as Z3_2).a)
                    Y3_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composerImpl,
                        0,
                        0,
                        65534
                    )
                    // The subtitle offset uses b_2.p with 8f and mask 1, a different call from the
                    // b_2.r used for the header.
                    val subtitleModifier =
                        androidx.compose.foundation.layout.b_2.p(
                            modifier,
                            0f,
                            8f,
                            1
                        )
                    val subtitle = (state as ResourceText).resolve(
                        composerImpl,
                        0
                    )
                    val subtitleStyle = (composerImpl.m(typographyLocal) as Z3_2).j
                    composerImpl.m(U.D0_2.a)
                    val helper = composerImpl.m(ExtendedMaterialThemeKt.LocalExtendedColors)
                    val colors = helper as? ExtendedColors
                    // Only the subtitle colour needs ExtendedColors in this branch; the title
                    // above is drawn without it.
                    if (colors == null) {
                        throw IllegalStateException("No instance of " + L_2.a(ExtendedColors::class.java).c() + " provided. Check your ExtendedMaterialTheme declaration")
                    }
                    Y3_2.b(
                        subtitle,
                        subtitleModifier,
                        colors.secondaryText,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        subtitleStyle,
                        composerImpl,
                        48,
                        0,
                        65528
                    )
                    // Closes the header column before the body box opens, so the box becomes a
                    // sibling placed after the header in the outer column.
                    composerImpl.t(true)
                    // The body box gets B_2.c with 1f on a plain modifier, and secondary is drawn
                    // as its only child.
                    val bodyModifier = B_2.c(modifier, 1f)
                    val boxPolicy = F.p_2.e(
                        k0.b_2.b,
                        false
                    )
                    val bodyKeyHash = composerImpl.P
                    val bodyLocalMap = composerImpl.o()
                    val bodyMaterialized = k0.r_2.d(composerImpl, bodyModifier)
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    w_2.J(composerImpl, boxPolicy, setMeasurePolicy)
                    w_2.J(composerImpl, bodyLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.P() != bodyKeyHash) {
                        u9.c_2.k(bodyKeyHash, composerImpl, bodyKeyHash, setKeyHash)
                    }
                    w_2.J(composerImpl, bodyMaterialized, setModifier)
                    (secondary as g0.b_2).invoke(composerImpl, 0)
                    // Closes the body box right after secondary, so content, invoked next, is
                    // placed in the outer column after the box rather than inside it.
                    composerImpl.t(true)
                    (content as g0.b_2).invoke(composerImpl, 0)
                    // Closes the outer column; it is the last node still open in this branch.
                    composerImpl.t(true)
                } else {
                    (composer as p_2).T()
                }
            }
        }
    }
}
