/*
 * Renders one of nineteen Compose UI bodies, chosen by an integer, through a two-argument function
 * that takes a composer and a changed-flags number and returns Unit on every path. invoke switches
 * on kind. Kinds 11, 12, 13, 15 and 17 hand off to private helpers, the other kinds up to 16
 * render inline, and any value outside 0 to 17 takes the final branch. Each body reads primary,
 * secondary and tertiary through casts to the types that body expects, so whoever creates an
 * instance must pair each kind with matching slot values or a ClassCastException follows. Every
 * layout node and remembered callback is built through the same repeated call sequence.
 */
package app.ui2

import A.V0_2
import F.B_2
import F.x0_2
import F.y_2
import U.Y3_2
import U.Z3_2
import U.a4_2
import U.p1_2
import Y.A1_2
import Y.r0_2
import arch.ComposerSupport
import arch.EventScreens
import arch.EventViewModel
import backgrounds.Backgrounds
import buttons.LinkButtons
import buttons.PrimaryButtons
import callbacks.ValueCallback
import com.google.android.gms.internal.measurement.D3_2
import components.AutoTexts
import components.Containers
import components.Descriptions
import components.DeviceInfo
import components.ErrorStates
import components.InfoChips
import components.ItemGrids
import components.Pickers
import components.RotationModifiers
import components.RoundedCards
import components.Rows
import components.ScreenHeaders
import components.Strings
import components.ThemeReaders
import components.Titles
import components.Toolbars
import components.TransformModifiers
import confirm.ConfirmAction
import content.SlotContent
import device.GridItemContent
import device.ScreenSize
import events.EventHandlerReference
import gallery.GalleryItems
import gallery.GalleryState
import handlers.EventAction
import i0.x_2
import info.InfoState
import input.InputState
import intro.IntroState
import intronav.IntroAction
import level.FitnessLevel
import level.LevelOption
import levelpicker.LevelItems
import media.InfoImages
import mvistate.ScreenState
import options.OptionItem
import app.theme.LocalExtendedColors
import paywall.Paywalls
import paywallui.PaywallTypography
import paywallui.SelectProduct
import picker.PickerActions
import picker.PickerDefaults
import picker.PickerHeader
import picker.PickerValue
import plans.ItemCallbacks
import pricing.PricingState
import pricing.ProductBadge
import products.ProductViewModel
import app.graphics.geometry.C_2
import app.graphics.geometry.o0_2
import result.ResultState
import resultlist.ResultLists
import retry.RetryAction
import routes.Route
import select.ItemSelection
import services.ServiceToggle
import state.ComputedValue
import subscription.Service
import subscription.SubscriptionState
import text.ResourceText
import text.TextResource
import text.TextResources
import theme.Dimens
import app.theme.ExtendedColors
import theme.IconSlot
import app.theme.LocalDimens
import toggles.ToggleRows
import toolbar.ToolbarSlots
import app.effects.TextStyles
import unlock.RouteScreens
import banners.BannerState
import banners.Banners

/**
 * Composable content bodies; [kind] selects which body is rendered and
 * [primary], [secondary] and [tertiary] hold the values it captured.
 */
class ScreenContent : (Any?, Any?) -> Any? {
    /**
     * Selects the branch of invoke. It is fixed at construction, so one instance renders the same
     * body on every call. Values 11, 12, 13, 15 and 17 route to the private helpers. Any unmatched
     * value, such as 18 or -1, renders the option-button body of the else branch.
     */
    @JvmField
    val kind: Int

    /**
     * The type depends on kind: a String in kinds 0, 10 and 16, an IntroState in 1, a ResultState
     * in 2, a List in 8 and the else branch, a Set in 14, and so on. Only kind 4 accepts null
     * here, because it casts to a nullable C_2 and tests for null before use.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?, tertiary: Any?, marker: Boolean) {
        // Keeps every slot exactly as given. kind comes from the first argument here, unlike the
        // third constructor, where it comes last.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Builds the kind 12 level picker. The slots are filled so that levelPickerContent finds the
     * r0_2 selection holder in primary, the continue callback in secondary and the FitnessLevel to
     * compare against in tertiary.
     */
    constructor(level: FitnessLevel, onContinue: Function1<*, *>, selectedLevel: r0_2) {
        kind = 12
        tertiary = level
        secondary = onContinue
        primary = selectedLevel
    }

    /**
     * The argument order differs from the field order: secondary first, then primary, tertiary and
     * kind. If the first two arguments are swapped, the body's cast throws a ClassCastException,
     * or, when both values share a type, each value is used in the other's place.
     */
    constructor(secondary: Any?, primary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
        this.tertiary = tertiary
    }

    /**
     * Kind 11 body: a column padded horizontally by Dimens.contentPadding, with a further 32f from
     * b_2.r. It holds a card listing every LevelOption and a full-width continue button. The
     * button's enabled flag comes from the A1_2 in tertiary. Its click action is a ComputedValue
     * over the PickerActions in secondary and the x_2 selection in primary.
     */
    private fun levelListContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Y.o_2
        // Skip when nothing changed and the composer allows skipping.
        if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
            (composer as Y.p_2).T()
        } else {
            // LevelOption.entries is handed whole to LevelItems, so the card follows the enum's
            // declaration order and picks up any new constant without changes here.
            val options = LevelOption.entries
            val composerImpl = composer as Y.p_2
            // The padding comes from the Dimens provided under LocalDimens. The cast throws a
            // ClassCastException if the value read through m is not a Dimens.
            val horizontalPadding = (composerImpl.m(LocalDimens) as Dimens).contentPadding
            val modifier = k0.m_2.a
            val paddedModifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.r_2.f(modifier, 1.0F),
                horizontalPadding, 0.0F, 2
            )
            val columnModifier = androidx.compose.foundation.layout.b_2.r(paddedModifier, 0.0F, 0.0F, 0.0F, 32f, 7)
            val measurePolicy = y_2.a(F.i_2.c, k0.b_2.n, composerImpl, 0)
            val keyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composerImpl, columnModifier)
            val factory = J0.k_2.b
            // When the composer's field a is null, Y.w_2.y() runs and a NullPointerException is
            // thrown before any of the node setup below.
            if (composerImpl.a == null) {
                Y.w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            // The flag O chooses between n(factory), which receives J0.k_2.b, and m0(). Every
            // setup block in this file makes this same choice before its Y.w_2.J calls.
            if (composerImpl.O) {
                composerImpl.n(factory)
            } else {
                composerImpl.m0()
            }
            Y.w_2.J(composerImpl, measurePolicy, J0.k_2.g)
            Y.w_2.J(composerImpl, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            // applyKeyHash runs when O is set, or when P() returns something other than the
            // keyHash captured before d0. Otherwise the call is skipped.
            if (composerImpl.O || composerImpl.P() != keyHash) {
                ComposerSupport.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Y.w_2.J(composerImpl, materialized, J0.k_2.d)
            // The same x_2 object goes both to LevelItems for the card and to the ComputedValue
            // behind the button, so the card and the button read one shared selection.
            val selection = primary as x_2
            Containers.CardContainer(
                androidx.compose.foundation.layout.b_2.r(
                    V0_2.c(B_2.c(modifier, 1.0F), V0_2.b(composerImpl)),
                    0.0F, 12f, 0.0F, 16f, 5
                ),
                g0.c_2.c(760525477, LevelItems(options, 7, selection), composerImpl),
                composerImpl, 48, 0
            )
            val buttonModifier = androidx.compose.foundation.layout.r_2.f(modifier, 1.0F)
            val buttonText = D3_2.e(TextResource.Companion, 2131886153)
            // The button is enabled by the Boolean inside the A1_2 held in tertiary. If that
            // holder carries any other type, the cast throws.
            val enabled = (tertiary as A1_2).value as Boolean
            composerImpl.Z(588299663)
            val actions = secondary as PickerActions
            // Only the PickerActions are passed to h. A new ComputedValue(actions, 25, selection)
            // is built when h reports a change or when P returns the Y.n_2.a marker. Otherwise the
            // object P returned is reused.
            val changed = composerImpl.h(actions)
            var onClick = composerImpl.P()
            if (changed || onClick == Y.n_2.a) {
                onClick = ComputedValue(actions, 25, selection)
                composerImpl.j0(onClick)
            }
            val onContinue = onClick as Function0<*>
            // This t(false) closes the bracket opened by Z(588299663). In this file, each Z call
            // with a numeric key is later matched by exactly one t(false).
            composerImpl.t(false)
            PrimaryButtons.PrimaryButton(buttonText, onContinue, buttonModifier, 0.0F, enabled, null, composerImpl, 384, 40)
            // t(true) matches the d0 for this column. The card and the button both sit between the
            // two calls.
            composerImpl.t(true)
        }
        return Unit
    }

    /**
     * Kind 12 body: a column with a PickerHeader card, a ValuePicker and a continue button.
     * primary is the r0_2 whose value is a FitnessLevel, and tertiary is the FitnessLevel it is
     * compared with. The button stays disabled while the two are equal. Its click hands the holder
     * to the Function1 in secondary through ConfirmAction.
     */
    private fun levelPickerContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Y.o_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
            (composer as Y.p_2).T()
        } else {
            val composerImpl = composer as Y.p_2
            val horizontalPadding = (composerImpl.m(LocalDimens) as Dimens).contentPadding
            val modifier = k0.m_2.a
            val paddedModifier = androidx.compose.foundation.layout.b_2.p(modifier, horizontalPadding, 0.0F, 2)
            val columnModifier = androidx.compose.foundation.layout.b_2.r(paddedModifier, 0.0F, 12f, 0.0F, 32f, 5)
            val measurePolicy = y_2.a(F.i_2.c, k0.b_2.n, composerImpl, 0)
            val keyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composerImpl, columnModifier)
            val factory = J0.k_2.b
            if (composerImpl.a == null) {
                Y.w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(factory)
            } else {
                composerImpl.m0()
            }
            Y.w_2.J(composerImpl, measurePolicy, J0.k_2.g)
            Y.w_2.J(composerImpl, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            if (composerImpl.O || composerImpl.P() != keyHash) {
                ComposerSupport.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Y.w_2.J(composerImpl, materialized, J0.k_2.d)
            val selectedLevel = primary as r0_2
            Containers.CardContainer(
                B_2.c(modifier, 1.0F),
                g0.c_2.c(-1937736351, PickerHeader(0, selectedLevel), composerImpl),
                composerImpl, 48, 0
            )
            composerImpl.Z(-548243561)
            val level = tertiary as FitnessLevel
            val levelChanged = composerImpl.h(level)
            // The picker state is a ComputedValue of the level and the selection holder, wrapped
            // by Y.w_2.v. It is rebuilt only when h reports the level changed or P returns the
            // marker, so a different selectedLevel holder alone does not rebuild it.
            var pickerState = composerImpl.P()
            val emptyValue = Y.n_2.a
            if (levelChanged || pickerState == emptyValue) {
                pickerState = Y.w_2.v(ComputedValue(level, 26, selectedLevel))
                composerImpl.j0(pickerState)
            }
            val pickerValueState = pickerState as A1_2
            composerImpl.t(false)
            val value = pickerValueState.value as PickerValue
            composerImpl.Z(-548228786)
            // No input is checked here. The ValueCallback(19) is created when P returns the
            // marker, and on later passes the same object returned by P is reused.
            var onValueChange = composerImpl.P()
            if (onValueChange == emptyValue) {
                onValueChange = ValueCallback(19)
                composerImpl.j0(onValueChange)
            }
            val onChange = onValueChange as Function1<*, *>
            composerImpl.t(false)
            // The picker gets its value from the PickerValue inside the state built above, plus an
            // empty string and PickerDefaults.style. A value of another type throws at the cast on
            // the previous line.
            Pickers.ValuePicker(value, null, onChange, null, "", null, PickerDefaults.style, composerImpl, 1597824, 42)
            val buttonModifier = androidx.compose.foundation.layout.r_2.f(modifier, 1.0F)
            val buttonText = D3_2.e(TextResource.Companion, 2131886153)
            // The button is enabled only when the holder's level differs from tertiary. With
            // tertiary BEGINNER and selectedLevel.value BEGINNER it is disabled. With
            // selectedLevel.value ADVANCED it is enabled.
            val enabled = level != selectedLevel.value as FitnessLevel
            composerImpl.Z(-548181661)
            val onContinue = secondary as Function1<*, *>
            // `or` is used rather than `||`, so h runs for both onContinue and selectedLevel on
            // every pass, whatever the first result. ConfirmAction(onContinue, selectedLevel, 6)
            // is rebuilt when either reports a change.
            val callbacksChanged = composerImpl.h(onContinue) or composerImpl.h(selectedLevel)
            var onClick = composerImpl.P()
            if (callbacksChanged || onClick == emptyValue) {
                onClick = ConfirmAction(onContinue, selectedLevel, 6)
                composerImpl.j0(onClick)
            }
            val onButtonClick = onClick as Function0<*>
            composerImpl.t(false)
            PrimaryButtons.PrimaryButton(buttonText, onButtonClick, buttonModifier, 0.0F, enabled, null, composerImpl, 384, 40)
            composerImpl.t(true)
        }
        return Unit
    }

    /**
     * Kind 13 body: a clickable row filled with ExtendedColors.rowBackground, showing the
     * TextResource title from tertiary followed by an icon. primary supplies the starting k0.p_2
     * modifier, and secondary supplies the Function0 run on click.
     */
    private fun menuRowContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Y.o_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
            (composer as Y.p_2).T()
        } else {
            val composerImpl = composer as Y.p_2
            composerImpl.m(U.D0_2.a)
            // The as? cast yields null both when nothing is provided and when the value is not an
            // ExtendedColors. Either case throws IllegalStateException with a message naming the
            // class. The same lookup is repeated wherever colors are read in this file.
            val colors = composerImpl.m(LocalExtendedColors) as? ExtendedColors
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            // The background, with shape o0_2.a, is applied to primary first, and the click
            // handler from secondary is added on top of that result.
            val rowModifier = androidx.compose.foundation.c_2.c(
                androidx.compose.foundation.a_2.b(primary as k0.p_2, colors.rowBackground, o0_2.a),
                false, null, null, secondary as Function0<*>, 7
            )
            val horizontalPadding = 16f
            // horizontalPadding (16f) is also reused as the title's padding through b_2.r below,
            // so changing it moves both the row padding and the gap after the title.
            val paddedModifier = androidx.compose.foundation.layout.b_2.o(rowModifier, horizontalPadding, 12f)
            val verticalAlignment = k0.b_2.l
            val measurePolicy = x0_2.a(F.i_2.a, verticalAlignment, composerImpl, 48)
            val keyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composerImpl, paddedModifier)
            val factory = J0.k_2.b
            if (composerImpl.a == null) {
                Y.w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(factory)
            } else {
                composerImpl.m0()
            }
            Y.w_2.J(composerImpl, measurePolicy, J0.k_2.g)
            Y.w_2.J(composerImpl, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            if (composerImpl.O || composerImpl.P() != keyHash) {
                ComposerSupport.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Y.w_2.J(composerImpl, materialized, J0.k_2.d)
            val rowScope = F.B0_2.a
            // The title is resolved with resolveAnnotated and is the only child given
            // rowScope.b(modifier, 1.0F, true). The icon after it gets a fixed 20f size instead.
            val title = (tertiary as TextResource).resolveAnnotated(composerImpl, 0)
            val textStyle = (composerImpl.m(a4_2.b) as Z3_2).i
            val modifier = k0.m_2.a
            Y3_2.c(
                title,
                androidx.compose.foundation.layout.b_2.r(rowScope.b(modifier, 1.0F, true), 0.0F, 0.0F, horizontalPadding, 0.0F, 11),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textStyle, composerImpl, 0, 0, 131068
            )
            // Drawable 2131231061 is sized through r_2.r with 20f and passed through
            // RotationModifiers.rotated with 180.0F.
            p1_2.a(
                O0.c_2.a(2131231061, composerImpl, 0), null,
                RotationModifiers.rotated(androidx.compose.foundation.layout.r_2.r(modifier, 20f), 180.0F),
                0L, composerImpl, 432, 8
            )
            composerImpl.t(true)
        }
        return Unit
    }

    /**
     * Kind 15 body: a FocusRow padded by Dimens.screenPadding, with an extra 8f from b_2.r. Its
     * slot is a SlotContent built from the focus object in secondary, the Function1 in primary and
     * the InputState in tertiary. No layout node is started here, so this body has no d0 or
     * t(true) calls.
     */
    private fun focusRowContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Y.o_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
            (composer as Y.p_2).T()
        } else {
            val modifier = k0.m_2.a
            val composerImpl = composer as Y.p_2
            val paddedModifier = androidx.compose.foundation.layout.b_2.p(
                modifier, (composerImpl.m(LocalDimens) as Dimens).screenPadding, 0.0F, 2
            )
            val rowModifier = androidx.compose.foundation.layout.r_2.d(
                androidx.compose.foundation.layout.b_2.r(paddedModifier, 0.0F, 0.0F, 0.0F, 8f, 7), 1.0F
            )
            val verticalAlignment = k0.b_2.l
            val inputState = tertiary as InputState
            val focus = secondary as androidx.compose.ui.focus.f_2
            val onValueChange = primary as Function1<*, *>
            // SlotContent takes focus, callback and state in that order, which differs from the
            // slot order primary, secondary, tertiary. The key 1384371301 goes to g0.c_2.c with
            // it.
            Rows.FocusRow(
                rowModifier, verticalAlignment, 0.0F,
                g0.c_2.c(1384371301, SlotContent(focus, onValueChange, inputState), composerImpl),
                composerImpl, 3120, 4
            )
        }
        return Unit
    }

    /**
     * Kind 17 body: a column holding a title, a description, the image from the InfoState in
     * primary, and a continue button. secondary supplies the starting modifier, and tertiary the
     * EventHandlerReference behind the button.
     */
    private fun infoContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Y.o_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
            (composer as Y.p_2).T()
        } else {
            val fillModifier = androidx.compose.foundation.layout.r_2.d(secondary as k0.p_2, 1.0F)
            val columnModifier = androidx.compose.foundation.layout.b_2.r(
                androidx.compose.foundation.layout.b_2.p(fillModifier, 16f, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24f, 7
            )
            val horizontalAlignment = k0.b_2.o
            val measurePolicy = y_2.a(F.i_2.c, horizontalAlignment, composer, 48)
            // keyHash here comes from Y.w_2.w(composer), not from the P field read in the helpers
            // above. It is compared with P() the same way after the Y.w_2.J calls.
            val keyHash = Y.w_2.w(composer)
            val composerImpl = composer as Y.p_2
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composer, columnModifier)
            val factory = J0.k_2.b
            if (composerImpl.a == null) {
                Y.w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(factory)
            } else {
                composerImpl.m0()
            }
            Y.w_2.J(composer, measurePolicy, J0.k_2.g)
            Y.w_2.J(composer, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            if (composerImpl.O || composerImpl.P() != keyHash) {
                ComposerSupport.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Y.w_2.J(composer, materialized, J0.k_2.d)
            // The title and description come from resources 2131886978 and 2131886977 and both use
            // d1.v_2.e alignment. The title uses primaryText with TextStyles.medium, and the
            // description uses secondaryText with the i style.
            val title = A.x_2.k(TextResource.Companion, 2131886978, composer, 0)
            val typographyLocal = a4_2.b
            val titleStyle = TextStyles.medium((composerImpl.m(typographyLocal) as Z3_2).a)
            val centerAlign = d1.v_2.e
            val colorSchemeLocal = U.D0_2.a
            composerImpl.m(colorSchemeLocal)
            val titleColors = composerImpl.m(LocalExtendedColors) as? ExtendedColors
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            val modifier = k0.m_2.a
            val titleModifier = androidx.compose.foundation.layout.r_2.f(modifier, 1.0F)
            val titleAlign = d1.v_2(centerAlign)
            Y3_2.b(
                title, titleModifier, titleColors.primaryText, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false,
                0, 0, null, titleStyle, composer, 48, 0, 65016
            )
            F.b_2.b(composer, androidx.compose.foundation.layout.r_2.h(modifier, 8f))
            val description = ResourceText(2131886977).resolve(composer, 0)
            val descriptionStyle = (composerImpl.m(typographyLocal) as Z3_2).i
            composerImpl.m(colorSchemeLocal)
            val descriptionColors = composerImpl.m(LocalExtendedColors) as? ExtendedColors
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            val descriptionModifier = androidx.compose.foundation.layout.r_2.f(modifier, 1.0F)
            val descriptionAlign = d1.v_2(centerAlign)
            Y3_2.b(
                description, descriptionModifier, descriptionColors.secondaryText, 0L, null, null, null, 0L, null,
                descriptionAlign, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65016
            )
            F.b_2.b(composer, androidx.compose.foundation.layout.r_2.h(modifier, 20f))
            // When isWideScreen is true, the image gets r_2.f(modifier, 1.0F) and the branch below
            // adds a B_2.c spacer after it. When false, the image itself takes B_2.c(modifier,
            // 1.0F) and no spacer is added.
            InfoImages.InfoImage(
                (primary as InfoState).content,
                if (DeviceInfo.isWideScreen(composer)) androidx.compose.foundation.layout.r_2.f(modifier, 1.0F) else B_2.c(modifier, 1.0F),
                composer, 0
            )
            composerImpl.Z(1524418138)
            // The spacer is emitted between Z(1524418138) and t(false), so the bracket is present
            // whether or not the spacer is.
            if (DeviceInfo.isWideScreen(composer)) {
                F.b_2.b(composer, B_2.c(modifier, 1.0F))
            }
            composerImpl.t(false)
            F.b_2.b(composer, androidx.compose.foundation.layout.r_2.h(modifier, 32f))
            val buttonText = ResourceText(2131886133)
            composerImpl.Z(1524426775)
            val onEvent = tertiary as EventHandlerReference
            // EventAction(onEvent, 1) is rebuilt only when h reports the EventHandlerReference
            // changed or P returns the marker.
            val changed = composerImpl.h(onEvent)
            var onClick = composerImpl.P()
            if (changed || onClick == Y.n_2.a) {
                onClick = EventAction(onEvent, 1)
                composerImpl.j0(onClick)
            }
            val onButtonClick = onClick as Function0<*>
            composerImpl.t(false)
            // The fifth argument here is the constant false, as in kinds 0 and 1. The level
            // screens pass a computed enabled flag there instead, and their last number is 40
            // rather than 56.
            PrimaryButtons.PrimaryButton(
                buttonText, onButtonClick, androidx.compose.foundation.layout.r_2.f(modifier, 1.0F), 0.0F, false, null,
                composer, 384, 56
            )
            composerImpl.t(true)
        }
        return Unit
    }

    /**
     * Reads k0.m_2.a and the Y.n_2.a marker once for the inline branches, then dispatches on kind.
     * Every branch returns Unit, so callers get the same result whichever body is drawn.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val baseModifier = k0.m_2.a
        val emptyValue = Y.n_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as Y.o_2
                // The flags are masked with 0xb (binary 1011). With changedArg 2 or 6 the result
                // is 2, and the skip path runs if F() is true. With 0, 1, 3 or 4 the result is not
                // 2, so the body is drawn. The same test opens every body.
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    val rootModifier = k0.m_2.a
                    // Kind 0 body: an outer column padded by screenPadding, an inner column built
                    // with V0_2, a header row with an icon and a label, a heading, a RoundedCard,
                    // a stats box with two InfoChips and a divider, and a full-width button.
                    // primary is a name String, secondary the button action and tertiary a
                    // FitnessLevel.
                    val fillModifier = androidx.compose.foundation.layout.r_2.d(rootModifier, 1.0F)
                    val composerImpl = composer as Y.p_2
                    val paddedModifier = androidx.compose.foundation.layout.b_2.p(
                        fillModifier, (composerImpl.m(LocalDimens) as Dimens).screenPadding, 0.0F, 2
                    )
                    val verticalArrangement = F.i_2.c
                    val columnPolicy = y_2.a(verticalArrangement, k0.b_2.n, composerImpl, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.o()
                    val columnMaterialized = k0.r_2.d(composerImpl, paddedModifier)
                    val factory = J0.k_2.b
                    if (composerImpl.a == null) {
                        Y.w_2.y()
                        throw NullPointerException()
                    }
                    // This branch has five d0 calls, for the outer column, inner column, header
                    // row, stats box and stats row. They are matched by five t(true) calls in
                    // reverse order. Moving a child across one of them changes which block it
                    // falls under.
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.m0()
                    }
                    // The setter constants for measure policy, locals and modifier are kept in
                    // locals here and reused by each later setup block in this branch. The later
                    // blocks repeat the same steps.
                    val setMeasurePolicy = J0.k_2.g
                    Y.w_2.J(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = J0.k_2.f
                    Y.w_2.J(composerImpl, columnLocals, setLocals)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != columnKeyHash) {
                        ComposerSupport.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = J0.k_2.d
                    Y.w_2.J(composerImpl, columnMaterialized, setModifier)
                    // The inner column's modifier applies r_2.f and B_2.c to rootModifier, then
                    // V0_2.c with the value from V0_2.b(composerImpl). It does not repeat the
                    // screen padding, which stays on the outer column.
                    val scrollModifier = V0_2.c(
                        B_2.c(androidx.compose.foundation.layout.r_2.f(rootModifier, 1.0F), 1.0F),
                        V0_2.b(composerImpl)
                    )
                    val scrollPolicy = y_2.a(verticalArrangement, k0.b_2.o, composerImpl, 48)
                    val scrollKeyHash = composerImpl.P
                    val scrollLocals = composerImpl.o()
                    val scrollMaterialized = k0.r_2.d(composerImpl, scrollModifier)
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.m0()
                    }
                    Y.w_2.J(composerImpl, scrollPolicy, setMeasurePolicy)
                    Y.w_2.J(composerImpl, scrollLocals, setLocals)
                    if (composerImpl.O || composerImpl.P() != scrollKeyHash) {
                        ComposerSupport.applyKeyHash(scrollKeyHash, composerImpl, scrollKeyHash, setKeyHash)
                    }
                    Y.w_2.J(composerImpl, scrollMaterialized, setModifier)
                    val centerVertically = k0.b_2.l
                    val horizontalArrangement = F.i_2.a
                    val headerPolicy = x0_2.a(horizontalArrangement, centerVertically, composerImpl, 48)
                    val headerKeyHash = composerImpl.P
                    val headerLocals = composerImpl.o()
                    val headerMaterialized = k0.r_2.d(composerImpl, rootModifier)
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.m0()
                    }
                    Y.w_2.J(composerImpl, headerPolicy, setMeasurePolicy)
                    Y.w_2.J(composerImpl, headerLocals, setLocals)
                    if (composerImpl.O || composerImpl.P() != headerKeyHash) {
                        ComposerSupport.applyKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                    }
                    Y.w_2.J(composerImpl, headerMaterialized, setModifier)
                    // baseSpacing (16f) sets the header icon size here and both padding values of
                    // the stats box further down, so changing it affects both places.
                    val baseSpacing = 16f
                    val iconModifier = androidx.compose.foundation.layout.r_2.r(rootModifier, baseSpacing)
                    val icon = O0.c_2.a(2131231118, composerImpl, 0)
                    ThemeReaders.readColorScheme(composerImpl)
                    val colorsLocal = LocalExtendedColors
                    val iconColors = composerImpl.m(colorsLocal) as? ExtendedColors
                        ?: throw IllegalStateException(
                            A.x_2.C(
                                "No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        )
                    // The icon is tinted with ExtendedColors.secondaryText. Each color lookup in
                    // this branch is preceded by a readColorScheme call.
                    p1_2.a(icon, null, iconModifier, iconColors.secondaryText, composerImpl, 432, 0)
                    val labelModifier = androidx.compose.foundation.layout.b_2.r(rootModifier, 4f, 0.0F, 0.0F, 0.0F, 14)
                    val label = D3_2.l(TextResource.Companion, 2131887732, composerImpl, 0)
                    val labelStyle = TextStyles.semiBold(ThemeReaders.typography(composerImpl).i)
                    ThemeReaders.readColorScheme(composerImpl)
                    val labelColors = composerImpl.m(colorsLocal) as? ExtendedColors
                        ?: throw IllegalStateException(
                            A.x_2.C(
                                "No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        )
                    Y3_2.b(
                        label, labelModifier, labelColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composerImpl, 48, 0, 65528
                    )
                    composerImpl.t(true)
                    val displayName = primary as String
                    val heading: String
                    // With a non-empty name, resource 2131887733 is formatted with it: primary "A"
                    // formats that template with "A". An empty string uses resource 2131887734
                    // unchanged. Each path has its own Z key and its own t(false).
                    if (displayName.length > 0) {
                        composerImpl.Z(-223495747)
                        heading = TextResources.format(2131887733, displayName).resolve(composerImpl, 0)
                        composerImpl.t(false)
                    } else {
                        composerImpl.Z(-223344436)
                        heading = ResourceText(2131887734).resolve(composerImpl, 0)
                        composerImpl.t(false)
                    }
                    val headingStyle = TextStyles.medium(ThemeReaders.typography(composerImpl).a)
                    ThemeReaders.readColorScheme(composerImpl)
                    val headingColors = composerImpl.m(colorsLocal) as? ExtendedColors
                        ?: throw IllegalStateException(
                            A.x_2.C(
                                "No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        )
                    val centerAlign = d1.v_2.e
                    val headingAlign = d1.v_2(centerAlign)
                    Y3_2.b(
                        heading, null, headingColors.primaryText, 0L, null, null, null, 0L, null, headingAlign, 0L, 0,
                        false, 0, 0, null, headingStyle, composerImpl, 0, 0, 65018
                    )
                    val cardModifier = androidx.compose.foundation.layout.r_2.f(
                        androidx.compose.foundation.layout.b_2.r(rootModifier, 0.0F, 20f, 0.0F, 0.0F, 13), 1.0F
                    )
                    val cornerRadius = 10f
                    val cardShape = M.h_2.a(cornerRadius)
                    // The card sits 20f from the heading through b_2.r and uses the 10f shape from
                    // M.h_2.a. Its contents come from ScreenSingletons.cardContent, not from this
                    // instance's slots.
                    RoundedCards.RoundedCard(cardModifier, cardShape, 0L, 0, ScreenSingletons.cardContent, composerImpl, 1769478, 28)
                    composerImpl.Z(1378338076)
                    // A B_2.c spacer is added between the card and the stats box only when
                    // ScreenSize.isCompact is false. On compact screens the stats box follows the
                    // card directly.
                    if (!ScreenSize.isCompact(composerImpl)) {
                        F.b_2.b(composerImpl, B_2.c(rootModifier, 1.0F))
                    }
                    composerImpl.t(false)
                    val statsModifier = androidx.compose.foundation.layout.r_2.f(
                        androidx.compose.foundation.layout.b_2.r(rootModifier, 0.0F, baseSpacing, 0.0F, baseSpacing, 5), 1.0F
                    )
                    ThemeReaders.readColorScheme(composerImpl)
                    val statsColors = composerImpl.m(colorsLocal) as? ExtendedColors
                        ?: throw IllegalStateException(
                            A.x_2.C(
                                "No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        )
                    val statsShape = M.h_2.a(cornerRadius)
                    // The stats box draws cardBackground with its own shape, built separately from
                    // the card's shape but from the same cornerRadius.
                    val statsBackground = androidx.compose.foundation.a_2.b(statsModifier, statsColors.cardBackground, statsShape)
                    val boxPolicy = F.p_2.e(k0.b_2.b, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.o()
                    val boxMaterialized = k0.r_2.d(composerImpl, statsBackground)
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.m0()
                    }
                    Y.w_2.J(composerImpl, boxPolicy, setMeasurePolicy)
                    Y.w_2.J(composerImpl, boxLocals, setLocals)
                    if (composerImpl.O || composerImpl.P() != boxKeyHash) {
                        ComposerSupport.applyKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    Y.w_2.J(composerImpl, boxMaterialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.c_2.a
                    val statsRowPolicy = x0_2.a(horizontalArrangement, k0.b_2.k, composerImpl, 0)
                    val statsRowKeyHash = composerImpl.P
                    val statsRowLocals = composerImpl.o()
                    val statsRowMaterialized = k0.r_2.d(composerImpl, rootModifier)
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.m0()
                    }
                    Y.w_2.J(composerImpl, statsRowPolicy, setMeasurePolicy)
                    Y.w_2.J(composerImpl, statsRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.P() != statsRowKeyHash) {
                        ComposerSupport.applyKeyHash(statsRowKeyHash, composerImpl, statsRowKeyHash, setKeyHash)
                    }
                    Y.w_2.J(composerImpl, statsRowMaterialized, setModifier)
                    val statsRowScope = F.B0_2.a
                    val levelLabel = ResourceText(2131886861)
                    val level = tertiary as FitnessLevel
                    val levelTitle = level.title.resolve(composerImpl, 0)
                    // The icon is chosen by an exhaustive when over FitnessLevel with no else
                    // branch. Adding a constant to that enum stops this expression compiling until
                    // a drawable is assigned here.
                    val levelIcon = when (level) {
                        FitnessLevel.BEGINNER -> 2131231135
                        FitnessLevel.INTERMEDIATE -> 2131231137
                        FitnessLevel.ADVANCED -> 2131231136
                    }
                    // Both chips get the same statsRowScope.b(rootModifier, 1.0F, true) modifier.
                    // The second chip shows the fixed text from 28.toString() with drawable
                    // 2131231235 and label 2131886459, independent of any slot.
                    InfoChips.InfoChip(levelIcon, 0, levelLabel, composerImpl, levelTitle, statsRowScope.b(rootModifier, 1.0F, true))
                    InfoChips.InfoChip(
                        2131231235, 0, ResourceText(2131886459), composerImpl, 28.toString(),
                        statsRowScope.b(rootModifier, 1.0F, true)
                    )
                    composerImpl.t(true)
                    // The divider is built from r_2.p(1f), placed with boxScope.a, aligned by
                    // boxScope.b with k0.b_2.f and filled with ExtendedColors.divider. It is
                    // emitted after the stats row, inside the same box.
                    val dividerModifier = boxScope.a(androidx.compose.foundation.layout.r_2.p(1f))
                    ThemeReaders.readColorScheme(composerImpl)
                    val dividerColors = composerImpl.m(colorsLocal) as? ExtendedColors
                        ?: throw IllegalStateException(
                            A.x_2.C(
                                "No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        )
                    F.p_2.a(
                        boxScope.b(androidx.compose.foundation.a_2.b(dividerModifier, dividerColors.divider, o0_2.a), k0.b_2.f),
                        composerImpl, 0
                    )
                    // These two t(true) calls match the stats box and then the inner column. The
                    // button therefore comes after both have closed and before the outer column's
                    // final t(true).
                    composerImpl.t(true)
                    composerImpl.t(true)
                    val buttonModifier = androidx.compose.foundation.layout.r_2.f(
                        androidx.compose.foundation.layout.b_2.r(rootModifier, 0.0F, 0.0F, 0.0F, 32f, 7), 1.0F
                    )
                    // The button runs secondary directly as its click action, with no h check or
                    // rebuild, so the Function0 given at construction is used as it is.
                    PrimaryButtons.PrimaryButton(
                        ResourceText(2131887728), secondary as Function0<*>, buttonModifier, 0.0F, false, null,
                        composerImpl, 384, 56
                    )
                    composerImpl.t(true)
                }
                return Unit
            }
            1 -> {
                // Kind 1 body: a box whose first child is GradientBackground(null) and whose
                // second is a full-size column. The column holds a toolbar, an intro header, a
                // B_2.c spacer and a next button. secondary supplies the toolbar's g0.b_2 content,
                // primary the IntroState and tertiary the Function1 behind the button.
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    val boxPolicy = F.p_2.e(k0.b_2.b, false)
                    val boxKeyHash = Y.w_2.w(composer)
                    val composerImpl = composer as Y.p_2
                    val boxLocals = composerImpl.o()
                    val boxMaterialized = k0.r_2.d(composer, baseModifier)
                    val factory = J0.k_2.b
                    if (composerImpl.a == null) {
                        Y.w_2.y()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = J0.k_2.g
                    Y.w_2.J(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = J0.k_2.f
                    Y.w_2.J(composer, boxLocals, setLocals)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != boxKeyHash) {
                        ComposerSupport.applyKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = J0.k_2.d
                    Y.w_2.J(composer, boxMaterialized, setModifier)
                    // GradientBackground is emitted before the column's d0, so it comes first
                    // among the box's children.
                    Backgrounds.GradientBackground(null, composer, 0)
                    val columnModifier = androidx.compose.foundation.layout.r_2.d(baseModifier, 1.0F)
                    val columnPolicy = y_2.a(F.i_2.c, k0.b_2.n, composer, 0)
                    val columnKeyHash = Y.w_2.w(composer)
                    val columnLocals = composerImpl.o()
                    val columnMaterialized = k0.r_2.d(composer, columnModifier)
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.m0()
                    }
                    Y.w_2.J(composer, columnPolicy, setMeasurePolicy)
                    Y.w_2.J(composer, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.P() != columnKeyHash) {
                        ComposerSupport.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    Y.w_2.J(composer, columnMaterialized, setModifier)
                    // The toolbar gets TextResources.empty as its title and
                    // ToolbarSlots.navigationIcon as its navigation slot. Only its g0.b_2 content
                    // comes from this instance.
                    val toolbarTitle = TextResources.empty
                    val toolbarModifier = F.b_2.j(baseModifier)
                    Toolbars.Toolbar(
                        toolbarTitle, toolbarModifier, 0.0F, ToolbarSlots.navigationIcon, secondary as g0.b_2,
                        composer, 3072, 4
                    )
                    val spacing = 24f
                    F.b_2.b(composer, androidx.compose.foundation.layout.r_2.h(baseModifier, spacing))
                    val intro = primary as IntroState
                    ScreenHeaders.ScreenHeader(0, composer, intro.title, intro.description, null)
                    F.b_2.b(composer, B_2.c(baseModifier, 1.0F))
                    val buttonText = ResourceText(2131887541)
                    composerImpl.Z(-966643009)
                    val onNext = tertiary as Function1<*, *>
                    val changed = composerImpl.h(onNext)
                    var onClick = composerImpl.P()
                    // IntroAction(2, onNext) is rebuilt only when h reports onNext changed or P
                    // returns the marker. Otherwise the earlier action returned by P is reused.
                    if (changed || onClick == emptyValue) {
                        onClick = IntroAction(2, onNext)
                        composerImpl.j0(onClick)
                    }
                    val onButtonClick = onClick as Function0<*>
                    composerImpl.t(false)
                    // The button carries its own screenPadding because this column's modifier has
                    // none. The 24f spacer from before the header is repeated after the button.
                    PrimaryButtons.PrimaryButton(
                        buttonText, onButtonClick,
                        androidx.compose.foundation.layout.b_2.p(
                            androidx.compose.foundation.layout.r_2.f(baseModifier, 1.0F),
                            (composerImpl.m(LocalDimens) as Dimens).screenPadding, 0.0F, 2
                        ),
                        0.0F, false, null, composer, 0, 56
                    )
                    F.b_2.b(composer, androidx.compose.foundation.layout.r_2.h(baseModifier, spacing))
                    composerImpl.t(true)
                    // These two t(true) calls close the column and then the box, matching the two
                    // d0 calls above in reverse order.
                    composerImpl.t(true)
                }
                return Unit
            }
            2 -> {
                // Kind 2 body: a column over the k0.p_2 modifier in secondary, padded by
                // screenPadding. It holds the ResultState title and description, a B_2.c spacer,
                // and the result list driven by the ItemCallbacks in tertiary.
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    val dimensLocal = LocalDimens
                    val composerImpl = composer as Y.p_2
                    val padding = (composerImpl.m(dimensLocal) as Dimens).screenPadding
                    val paddedModifier = androidx.compose.foundation.layout.b_2.p(secondary as k0.p_2, padding, 0.0F, 2)
                    val measurePolicy = y_2.a(F.i_2.c, k0.b_2.n, composerImpl, 0)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val materialized = k0.r_2.d(composerImpl, paddedModifier)
                    val factory = J0.k_2.b
                    if (composerImpl.a == null) {
                        Y.w_2.y()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.m0()
                    }
                    Y.w_2.J(composerImpl, measurePolicy, J0.k_2.g)
                    Y.w_2.J(composerImpl, localMap, J0.k_2.f)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        ComposerSupport.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Y.w_2.J(composerImpl, materialized, J0.k_2.d)
                    val result = primary as ResultState
                    // The title adds screenPadding again through its own modifier, on top of the
                    // column's padding. The description and the list are passed null and get no
                    // extra padding.
                    Titles.Title(
                        result.title,
                        androidx.compose.foundation.layout.b_2.p(
                            baseModifier, (composerImpl.m(dimensLocal) as Dimens).screenPadding, 0.0F, 2
                        ),
                        composerImpl, 0
                    )
                    F.b_2.b(composerImpl, androidx.compose.foundation.layout.r_2.h(baseModifier, 24f))
                    Descriptions.Description(0, 2, composerImpl, result.description, null)
                    F.b_2.b(composerImpl, B_2.c(baseModifier, 1.0F))
                    val callbacks = tertiary as ItemCallbacks
                    ResultLists.ResultList(result.items, null, callbacks, composerImpl, 0)
                    F.b_2.b(composerImpl, androidx.compose.foundation.layout.r_2.h(baseModifier, 8f))
                    composerImpl.t(true)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    // Kind 3 body: a toolbar with the TextResource title from secondary, a
                    // navigation slot that wraps the w0.c_2 icon from tertiary in IconSlot, and
                    // primary's Function2 as its content. No layout node is set up here, so there
                    // is no t(true).
                    val icon = tertiary as w0.c_2
                    val navigationIcon = g0.c_2.c(-1284792033, IconSlot(icon, 0), composer)
                    Toolbars.Toolbar(
                        secondary as TextResource, null, 0.0F, navigationIcon, primary as Function2<*, *, *>,
                        composer, 3072, 6
                    )
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    val composerImpl = composer as Y.p_2
                    composerImpl.Z(1031222376)
                    // A null primary falls back to the a field of the C_2 read from U.J0_2.a, and
                    // a non-null C_2 uses its own a field. The lookup sits between Z(1031222376)
                    // and t(false) on both paths.
                    val color = primary as C_2?
                    val tint = if (color == null) (composerImpl.m(U.J0_2.a) as C_2).a else color.a
                    composerImpl.t(false)
                    // The icon from tertiary is made clickable with the Function0 in secondary.
                    // The modifier starts from k0.m_2.a, so no outer modifier from the slots is
                    // applied.
                    val clickableModifier = androidx.compose.foundation.c_2.c(
                        k0.m_2.a, false, null, null, secondary as Function0<*>, 7
                    )
                    p1_2.a(tertiary as w0.c_2, null, clickableModifier, tint, composerImpl, 48, 0)
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    // Kind 5 body: a RouteScreen for Route.UNLOCK_INTERNAL. Its content is a
                    // SlotContent over the r0_2 state, the vl.a_2 scope and the G3.n_2 controller,
                    // passed in that order with 2 as the last argument.
                    val routeId = Route.UNLOCK_INTERNAL.id
                    val scope = primary as vl.a_2
                    val state = secondary as r0_2
                    val navController = tertiary as G3.n_2
                    RouteScreens.RouteScreen(
                        routeId, g0.c_2.c(900533918, SlotContent(state, scope, navController, 2), composer), composer, 438
                    )
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    val boxPolicy = F.p_2.e(k0.b_2.b, false)
                    val keyHash = Y.w_2.w(composer)
                    val composerImpl = composer as Y.p_2
                    val localMap = composerImpl.o()
                    // Kind 6 body: a box over the modifier in secondary. Inside it, the g0.b_2
                    // content from primary is invoked with 0, and then the BannerState from
                    // tertiary is drawn with 64f from b_2.r. Swapping the two calls reverses their
                    // order inside the box.
                    val materialized = k0.r_2.d(composer, secondary as k0.p_2)
                    val factory = J0.k_2.b
                    if (composerImpl.a == null) {
                        Y.w_2.y()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.m0()
                    }
                    Y.w_2.J(composer, boxPolicy, J0.k_2.g)
                    Y.w_2.J(composer, localMap, J0.k_2.f)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        ComposerSupport.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Y.w_2.J(composer, materialized, J0.k_2.d)
                    (primary as g0.b_2).invoke(composer, 0)
                    val bannerModifier = androidx.compose.foundation.layout.b_2.r(k0.m_2.a, 0.0F, 64f, 0.0F, 0.0F, 13)
                    Banners.Banner(tertiary as BannerState, bannerModifier, composer, 56)
                    composerImpl.t(true)
                }
                return Unit
            }
            7 -> {
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    // primary must be a non-null SubscriptionState. Its products may be null, and
                    // then ProductSection gets an empty list instead.
                    val products = (primary as SubscriptionState).products
                    val productList = products ?: emptyList<Any?>()
                    // tertiary is read as nullable in this kind. When it is null, or is a
                    // PricingState whose highlight is null, the badge is ProductBadge.BEST_VALUE.
                    // Otherwise that highlight is passed on.
                    val pricing = tertiary as PricingState?
                    val highlight = pricing?.highlight ?: ProductBadge.BEST_VALUE
                    Paywalls.ProductSection(secondary as ProductViewModel, productList, highlight, null, composer, 0)
                }
                return Unit
            }
            8 -> {
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    // Kind 8 body: a full-size column using F.i_2.f, holding an auto-sized title
                    // and the product list. The ProductViewModel in secondary supplies the
                    // products and the current selection. primary is the List and tertiary the
                    // ProductBadge handed to ProductList.
                    val fillModifier = androidx.compose.foundation.layout.r_2.d(baseModifier, 1.0F)
                    val spacedArrangement = F.i_2.f
                    val measurePolicy = y_2.a(spacedArrangement, k0.b_2.o, composer, 54)
                    val keyHash = Y.w_2.w(composer)
                    val composerImpl = composer as Y.p_2
                    val localMap = composerImpl.o()
                    val materialized = k0.r_2.d(composer, fillModifier)
                    val factory = J0.k_2.b
                    if (composerImpl.a == null) {
                        Y.w_2.y()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.m0()
                    }
                    Y.w_2.J(composer, measurePolicy, J0.k_2.g)
                    Y.w_2.J(composer, localMap, J0.k_2.f)
                    val setKeyHash = J0.k_2.j
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        ComposerSupport.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Y.w_2.J(composer, materialized, J0.k_2.d)
                    // The title style comes from PaywallTypography.current, made medium, not from
                    // the a4_2.b typography the other bodies read.
                    val paywallStyles = PaywallTypography.current(composer)
                    val title = Strings.stringRes(composer, 2131887329)
                    val titleStyle = TextStyles.medium(paywallStyles.title)
                    composerImpl.m(U.D0_2.a)
                    val colors = composerImpl.m(LocalExtendedColors) as? ExtendedColors
                        ?: throw IllegalStateException(
                            A.x_2.C(
                                "No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        )
                    val centerAlign = d1.v_2.e
                    AutoTexts.AutoSizeText(
                        title, null, colors.primaryText, 0L, null, null, null, 0L, null, centerAlign, 0L, 0, false, 2,
                        null, titleStyle, 0L, false, composer, 0, 3072, 220666
                    )
                    val viewModel = secondary as ProductViewModel
                    val products = viewModel.products()
                    val selection = viewModel.selectedProduct()
                    val listModifier = androidx.compose.foundation.layout.r_2.f(baseModifier, 1.0F)
                    composerImpl.Z(573233451)
                    // SelectProduct(viewModel, 1) is rebuilt only when h reports the view model
                    // changed or P returns the marker. Products and selection are read from the
                    // view model again on every pass that reaches here.
                    val changed = composerImpl.h(viewModel)
                    var onSelect = composerImpl.P()
                    if (changed || onSelect == emptyValue) {
                        onSelect = SelectProduct(viewModel, 1)
                        composerImpl.j0(onSelect)
                    }
                    val onProductSelected = onSelect as Function1<*, *>
                    composerImpl.t(false)
                    Paywalls.ProductList(
                        products, selection, onProductSelected, primary as List<*>, tertiary as ProductBadge,
                        listModifier, composer, 196608
                    )
                    composerImpl.t(true)
                }
                return Unit
            }
            9 -> {
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    // Kind 9 body: one of three paths chosen from the GalleryState in secondary.
                    // showError is tested first, so a state with both showError and showContent
                    // true shows only the error. With both false, only an empty Z and t(false)
                    // pair is emitted.
                    val gallery = secondary as GalleryState
                    val showError = gallery.showError
                    val onEvent = primary as Function1<*, *>
                    if (showError) {
                        val composerImpl = composer as Y.p_2
                        composerImpl.Z(-10799137)
                        val errorModifier = androidx.compose.foundation.layout.r_2.d(baseModifier, 1.0F)
                        composerImpl.Z(-10796362)
                        // RetryAction(14, onEvent) is rebuilt only when h reports onEvent changed
                        // or P returns the marker. The outer Z(-10799137) and the inner
                        // Z(-10796362) are each matched by one t(false) below.
                        val changed = composerImpl.h(onEvent)
                        var onRetry = composerImpl.P()
                        if (changed || onRetry == emptyValue) {
                            onRetry = RetryAction(14, onEvent)
                            composerImpl.j0(onRetry)
                        }
                        val retry = onRetry as Function0<*>
                        composerImpl.t(false)
                        ErrorStates.ErrorState(errorModifier, retry, composerImpl, 6, 0)
                        composerImpl.t(false)
                    } else if (gallery.showContent) {
                        val composerImpl = composer as Y.p_2
                        composerImpl.Z(-334572086)
                        val gridModifier = F.b_2.j(baseModifier)
                        // Grid items are sized between 56f and 96f. Each item is drawn by
                        // GridItemContent over the GalleryItems in tertiary.
                        val minItemSize = 56f
                        val maxItemSize = 96f
                        val items = tertiary as GalleryItems
                        val itemContent = g0.c_2.c(-117453279, GridItemContent(items, 9), composerImpl)
                        composerImpl.Z(-10778217)
                        // `or` runs h on both gallery and onEvent. ItemSelection(gallery, 8,
                        // onEvent) is rebuilt when either changed, so a new GalleryState gets a
                        // selection action bound to it.
                        val changed = composerImpl.h(gallery) or composerImpl.h(onEvent)
                        var onSelect = composerImpl.P()
                        if (changed || onSelect == emptyValue) {
                            onSelect = ItemSelection(gallery, 8, onEvent)
                            composerImpl.j0(onSelect)
                        }
                        val select = onSelect as Function1<*, *>
                        composerImpl.t(false)
                        ItemGrids.ItemGrid(
                            minItemSize, maxItemSize, gridModifier, false, null, null, null, null, itemContent, select,
                            composerImpl, 100663350, 248
                        )
                        composerImpl.t(false)
                    } else {
                        // With neither flag set, this branch emits only Z(-333874090) and t(false)
                        // and draws nothing.
                        val composerImpl = composer as Y.p_2
                        composerImpl.Z(-333874090)
                        composerImpl.t(false)
                    }
                }
                return Unit
            }
            10 -> {
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    val composerImpl = composer as Y.p_2
                    // Kind 10 body: text from the TextResource in secondary, drawn with a
                    // transform driven by a number. The number holder is a ComputedValue over the
                    // r0_2 in tertiary and the String in primary, wrapped by Y.w_2.v. It is
                    // rebuilt only when h reports the text changed or P returns the marker.
                    composerImpl.Z(-398439105)
                    val text = primary as String
                    val changed = composerImpl.h(text)
                    var targetState = composerImpl.P()
                    if (changed || targetState == emptyValue) {
                        val state = tertiary as r0_2
                        targetState = Y.w_2.v(ComputedValue(state, 22, text))
                        composerImpl.j0(targetState)
                    }
                    val target = targetState as A1_2
                    composerImpl.t(false)
                    // The holder's value is cast to Number, converted to Float and passed through
                    // z.g_2.b. The Float from its result goes to TransformModifiers.transformed
                    // with 0.0F and 0.5F. A non-numeric value throws at either cast.
                    val animatedModifier = TransformModifiers.transformed(
                        baseModifier,
                        (z.g_2.b((target.value as Number).toFloat(), null, null, null, composerImpl, 0, 30).value as Number).toFloat(),
                        0.0F, 0.5F, 2
                    )
                    val label = (secondary as TextResource).resolve(composerImpl, 0)
                    val style = (composerImpl.m(a4_2.b) as Z3_2).i
                    // The text color is the a field of the C_2 from U.J0_2.a, the same source kind
                    // 4 falls back to when primary is null.
                    Y3_2.b(
                        label, animatedModifier, (composerImpl.m(U.J0_2.a) as C_2).a, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 65528
                    )
                }
                return Unit
            }
            // Kinds 11, 12 and 13 pass both arguments unchanged to private helpers, which run the
            // skip test themselves and return Unit.
            11 -> return levelListContent(composerArg, changedArg)
            12 -> return levelPickerContent(composerArg, changedArg)
            13 -> return menuRowContent(composerArg, changedArg)
            14 -> {
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    // Kind 14 body: one ToggleRow per Service in the secondary list, each enabled
                    // when its serviceName is in the primary Set. An empty list draws nothing. A
                    // service listed twice yields two rows with the same state. Every row uses the
                    // same key, -480783531.
                    for (item in secondary as List<*>) {
                        val service = item as Service
                        val name = Strings.stringRes(composer, service.nameRes)
                        val serviceName = service.serviceName
                        val enabled = (primary as Set<*>).contains(serviceName)
                        val composerImpl = composer as Y.p_2
                        composerImpl.Z(-480783531)
                        val onEvent = tertiary as EventHandlerReference
                        // ServiceToggle(onEvent, 9, service) is rebuilt for a row when h reports
                        // either the handler or that row's service changed, or when P returns the
                        // marker.
                        val changed = composerImpl.h(onEvent) or composerImpl.h(service)
                        var onToggle = composerImpl.P()
                        if (changed || onToggle == emptyValue) {
                            onToggle = ServiceToggle(onEvent, 9, service)
                            composerImpl.j0(onToggle)
                        }
                        val toggle = onToggle as Function0<*>
                        composerImpl.t(false)
                        ToggleRows.ToggleRow(name, enabled, toggle, null, composerImpl, 0)
                    }
                }
                return Unit
            }
            15 -> return focusRowContent(composerArg, changedArg)
            16 -> {
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    // Kind 16 body: an EventScreen for the ScreenState held in the r0_2 in
                    // tertiary, with the String from primary. The handler is a new
                    // EventHandlerReference to handleEvent on the EventViewModel in secondary,
                    // built on every pass with no h check.
                    val state = (tertiary as r0_2).value as ScreenState
                    val viewModel = secondary as EventViewModel
                    val onEvent = EventHandlerReference(
                        1, viewModel, EventViewModel::class.java, "handleEvent",
                        "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V", 0, 26
                    )
                    EventScreens.EventScreen(state, primary as String, onEvent, null, composer, 0)
                }
                return Unit
            }
            17 -> return infoContent(composerArg, changedArg)
            else -> {
                // Branch for kind 18 and any other unmatched value. It shows a PrimaryButton
                // running the Function0 in secondary when any OptionItem in the primary list is
                // selected. Otherwise it shows a LinkButton running the Function0 in tertiary.
                val composer = composerArg as Y.o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Y.p_2).F()) {
                    (composer as Y.p_2).T()
                } else {
                    val composerImpl = composer as Y.p_2
                    composerImpl.Z(139047866)
                    val items = primary as List<*>
                    val changed = composerImpl.h(items)
                    var anySelected = composerImpl.P()
                    if (changed || anySelected == emptyValue) {
                        // The any() result is recomputed only when h reports the list changed or P
                        // returns the marker. An empty list gives false, which selects the link
                        // button. The list [unselected, selected] gives true, which selects the
                        // primary button.
                        anySelected = items.any { (it as OptionItem).isSelected }
                        composerImpl.j0(anySelected)
                    }
                    val hasSelection = anySelected as Boolean
                    composerImpl.t(false)
                    if (hasSelection) {
                        composerImpl.Z(15636460)
                        val buttonModifier = androidx.compose.foundation.layout.r_2.f(baseModifier, 1.0F)
                        PrimaryButtons.PrimaryButton(
                            D3_2.e(TextResource.Companion, 2131886133), secondary as Function0<*>, buttonModifier, 0.0F,
                            false, null, composerImpl, 384, 56
                        )
                        composerImpl.t(false)
                    } else {
                        composerImpl.Z(15915398)
                        val buttonModifier = androidx.compose.foundation.layout.r_2.f(baseModifier, 1.0F)
                        val buttonText = D3_2.e(TextResource.Companion, 2131886157)
                        // The link text uses the c style of the a4_2.b typography, made semi-bold
                        // with TextStyles.semiBold and colored with ExtendedColors.secondaryText
                        // through TextStyles.withColor.
                        val style = TextStyles.semiBold((composerImpl.m(a4_2.b) as Z3_2).c)
                        composerImpl.m(U.D0_2.a)
                        val colors = composerImpl.m(LocalExtendedColors) as? ExtendedColors
                            ?: throw IllegalStateException(
                                A.x_2.C(
                                    "No instance of ", zj.L_2.a(ExtendedColors::class.java).c(),
                                    " provided. Check your ExtendedMaterialTheme declaration"
                                )
                            )
                        LinkButtons.LinkButton(
                            buttonText, buttonModifier, 0.0F, false, TextStyles.withColor(style, colors.secondaryText),
                            0L, 0L, tertiary as Function0<*>, composerImpl, 48, 108
                        )
                        composerImpl.t(false)
                    }
                }
                return Unit
            }
        }
    }
}
