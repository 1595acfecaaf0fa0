/*
 * Renders one of several Compose screen bodies from a single three-argument function object,
 * chosen by the integer order fixed at construction. The bodies are a fixed-height text field, a
 * top bar row, a paywall with an optional purchase conflict dialog, the sensitive zone and zone
 * duration steps, a list of selectable body areas, a form with title, text field, checkbox row and
 * primary button, and a secondary button enabled by a four-character code. The fields first,
 * second and third hold captured values, and each branch casts them to its own types, so a caller
 * must pair an order with values of matching types or invoke throws ClassCastException. invoke
 * reads p1 as the composer, p2 (where used) as an Int of change bits and p0 as a scope or screen
 * value for some orders. Callbacks are cached by the same repeated pattern: read the stored slot,
 * rebuild on a dependency change or the empty sentinel, store, then close the group with t(false).
 */
package app.onboarding4

import arealambdas.AreaToggleLambda
import app.billing4.PaymentViewModel
import app.gender.BodyArea
import buttons.PrimaryButtons
import buttons.SecondaryButtons
import checkbox.Checkboxes
import clicklambdas.ClickLambda
import codeinput.CodeInputState
import common.ConflictDialogs
import common.Dividers
import common.DurationScreens
import common.OptionRows
import common.SaveableState
import common.StackModifiers
import common.StateEffects
import common.Strings
import composehelpers.ComposerHelpers
import app.theme.ExtendedColors
import app.theme.ExtendedTheme
import groups.ComposerGroups
import helpers.TextHelpers
import initlambdas.InitialValueLambda
import input.InputSubmitHandler
import navigation.NavController2
import onboardingactions.OnboardingActions
import onboarding4.OnBoardingUser
import app.onboarding6.ScreenConfig
import onboardingmodel.SensitiveZones
import app.ui.bodypart.SensationType
import onboardingscreens.SensitiveZonesScreens
import onboarding6.OnboardingViewModel
import app.billing.ui.BillingEventLambda
import app.billing.ui.ConflictDialogLambda
import app.onboarding.paywall.PaywallScreens
import paywallnav.PaywallNavigationLambda
import paywallstate.PaywallStates
import app.zenveria.ZenveRiaState
import profile.ProfileFieldUpdater
import references.ViewModelFunctionReference
import screenlambdas.ScreenStateLambda
import screensize.ScreenSize
import stack.StackColumnScope
import statelambdas.StateCallbackLambda
import statelambdas.StateLambda
import app.feedback2.StateSetterLambda
import textfield.AppTextFields
import textinput.TextChangeLambda
import app.effects.TextStyles
import uitext.ResourceText
import app.ui.strings.UiText
import app.onboarding6.SensitiveZonesScreenConfig

/**
 * Composable content bodies for onboarding, profile and paywall screens.
 * [order] selects which body [invoke] runs; [p1] is the composer and [p2] the changed flags.
 */
class OnboardingLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 to 5 pick a body, and any other value falls to the else
     * branch that draws the secondary button.
     */
    val order: Int
    /**
     * first, second and third are untyped, and each branch casts them differently. For example,
     * order 0 reads third as a String while order 4 reads it as the area list.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        first: androidx.compose.ui.focus.f_2,
        second: Function1<*, *>,
        third: InputSubmitHandler
    ) {
        // This constructor always yields order 5, which casts first to the focus type, second to
        // the checkbox callback and third to the submit handler, matching the parameter types
        // declared here.
        this.order = 5
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Arguments arrive as third, second, first, then order, the reverse of the field declarations.
     * A call (a, b, c, n) stores a in third and c in first.
     */
    constructor(third: Any?, second: Any?, first: Any?, order: Int) {
        this.order = order
        this.third = third
        this.second = second
        this.first = first
    }

    /**
     * p1 is always cast to the composer. p2 is read as change bits except in order 5 and else. p0
     * is read only by orders 1, 2, 3 and 5.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Sentinel compared by identity with each value read back through P(). A match means
        // nothing is stored yet, so a new lambda is built and passed to j0.
        val empty = Y.n_2.a
        when (order) {
            0 -> {
                val composer = p1 as Y.o_2
                val changed = (p2 as Number).toInt()
                // When changed masked with 0x51 equals 16 and F() returns true, only T() runs. For
                // example, changed 16 gives 16 and skips, while changed 17 gives 17 and draws the
                // field.
                if ((changed and 0x51) == 16 && (composer as Y.p_2).F()) {
                    composer.T()
                } else {
                    val fieldModifier = androidx.compose.foundation.layout.r_2.h(
                        androidx.compose.foundation.layout.r_2.f(
                            androidx.compose.foundation.layout.b_2.r(k0.m_2.a, 0f, 12f, 0f, 0f, 13),
                            1f
                        ),
                        120f
                    )
                    val composerImpl = composer as Y.p_2
                    // The group opened by Z here is closed by t(false) once the callback is
                    // resolved, so both paths of the check below reach the same t call.
                    composerImpl.Z(1739463108)
                    val onValueChange = second as Function1<*, *>
                    val changedCallback = composerImpl.h(onValueChange)
                    var remembered = composerImpl.P()
                    // The TextChangeLambda wrapping second is rebuilt only when h reports second
                    // changed or the slot was empty. Otherwise the stored instance is reused, so
                    // the field keeps the same callback object across passes.
                    if (changedCallback || remembered === empty) {
                        remembered = TextChangeLambda(7, onValueChange)
                        composerImpl.j0(remembered)
                    }
                    val onTextChange = remembered as Function1<*, *>
                    composerImpl.t(false)
                    // third supplies the field text and first the focus object. The trailing ints
                    // 384, 24576, 6 and 1032184 are passed unchanged.
                    AppTextFields.AppTextField(
                        third as String, onTextChange, fieldModifier, false, false, null, null, null, null, null,
                        null, null, null, null, false, 0, null, 0L, null, null,
                        first as androidx.compose.ui.focus.f_2, composerImpl, 384, 24576, 6, 1032184
                    )
                }
            }
            1 -> {
                val rowScope = p0 as F.A0_2
                val composer = p1 as Y.o_2
                val changed = (p2 as Number).toInt()
                // If bits 0xe of changed are clear, 4 or 2 is ORed in from h(rowScope). For
                // example, changed 0 with h false gives 2, and 2 masked with 0x5b is 2, not 18, so
                // the bar is drawn.
                val flags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as Y.p_2).h(rowScope)) 4 else 2)
                } else {
                    changed
                }
                // Only flags whose 0x5b bits equal 18 can skip. For example, 18 and 22 both mask
                // to 18, while 20 masks to 16 and always draws.
                if ((flags and 0x5b) == 18 && (composer as Y.p_2).F()) {
                    composer.T()
                } else {
                    // The row scope from p0 is captured into TopAppBarContent with third, second
                    // and first, so those must be a Function2, a UiText and a Function2
                    // respectively.
                    Y.w_2.a(
                        U.I0_2.a.c(1f),
                        g0.c_2.c(
                            1512642184,
                            TopAppBarContent(
                                third as Function2<*, *, *>,
                                rowScope,
                                second as UiText,
                                first as Function2<*, *, *>,
                                1
                            ),
                            composer
                        ),
                        composer,
                        56
                    )
                }
            }
            2 -> {
                val screenData = p0 as ScreenConfig
                val composer = p1 as Y.o_2
                var changed = (p2 as Number).toInt()
                // changed is reassigned in place here because its 0xe bits are later forwarded to
                // rememberPaywallState.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as Y.p_2).h(screenData)) 4 else 2)
                }
                // This is the same skip test as the other orders, written in negated form, so the
                // paywall body comes first and T() sits in the else.
                if ((changed and 0x5b) != 18 || !(composer as Y.p_2).F()) {
                    val products = screenData.products
                    // A null products list, or a null result from mj.J_2.P on it, throws
                    // IllegalStateException before any group is opened.
                    val selectedProduct = products?.let { mj.J_2.P(it) as String? }
                        ?: throw IllegalStateException("products not found")
                    // The navigation and billing lambdas are created anew on every pass, not
                    // remembered; only the dismiss callback below is cached.
                    val navigationAction = PaywallNavigationLambda(first as NavController2, 8)
                    val paymentViewModel = second as PaymentViewModel
                    val billingEvent = BillingEventLambda(paymentViewModel, 0)
                    val composerImpl = composer as Y.p_2
                    composerImpl.Z(-363187589)
                    val showConflictDialog = third as Y.r0_2
                    val changedState = composerImpl.h(showConflictDialog)
                    var remembered = composerImpl.P()
                    if (changedState || remembered === empty) {
                        // StateLambda with tag 18 over the dialog state serves as onDismiss. It is
                        // rebuilt only when h reports that state object changed.
                        remembered = StateLambda(18, showConflictDialog)
                        composerImpl.j0(remembered)
                    }
                    val onDismiss = remembered as Function0<*>
                    composerImpl.t(false)
                    // The 0xe bits of changed are ORed with 0x301c0000 and passed as flags,
                    // together with selectedProduct, which was checked non-null above.
                    val paymentState = PaywallStates.rememberPaywallState(
                        screenData, navigationAction, billingEvent, onDismiss, paymentViewModel, true, null,
                        selectedProduct, composerImpl, (changed and 0xe) or 0x301c0000, 3472
                    )
                    composerImpl.Z(-363183991)
                    // The dialog is emitted only while the state holds true. Its two callbacks
                    // share paymentViewModel and the state, differing only by tags 0 and 1.
                    if (showConflictDialog.value as Boolean) {
                        ConflictDialogs.PurchaseConflictDialog(
                            ConflictDialogLambda(paymentViewModel, showConflictDialog, 0),
                            ConflictDialogLambda(paymentViewModel, showConflictDialog, 1),
                            null,
                            composerImpl,
                            0,
                            4
                        )
                    }
                    composerImpl.t(false)
                    // products was already proven non-null at the top of this branch, so both
                    // lookups below receive the same non-null list.
                    val productIds = screenData.products
                    PaywallScreens.PaywallView(
                        paymentState,
                        mj.J_2.H(productIds) as String?,
                        mj.J_2.P(productIds) as String?,
                        null,
                        composerImpl,
                        0
                    )
                } else {
                    (composer as Y.p_2).T()
                }
            }
            3 -> {
                val screen = p0 as SensationType
                val composer = p1 as Y.o_2
                val changed = (p2 as Number).toInt()
                val flags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as Y.p_2).h(screen)) 4 else 2)
                } else {
                    changed
                }
                if ((flags and 0x5b) == 18 && (composer as Y.p_2).F()) {
                    composer.T()
                } else {
                    // Only ordinals 0 and 1 are handled. Any other SensationType reaches
                    // ComposerHelpers.unmatchedBranch, whose result is thrown.
                    val ordinal = screen.ordinal
                    val actions = third as OnboardingActions
                    val userState = second as Y.r0_2
                    when (ordinal) {
                        0 -> {
                            val composerImpl = composer as Y.p_2
                            composerImpl.Z(117827896)
                            // selectedZones is read before the fallback below, so onValueChange
                            // receives the raw value, which may be null.
                            val selectedZones = (userState.value as OnBoardingUser).sensitiveZones
                            composerImpl.Z(-1935860325)
                            // Kotlin's `or` on Booleans does not short-circuit, so h runs for both
                            // actions and userState on every pass. The lambda is rebuilt if either
                            // changed.
                            val changedDeps = composerImpl.h(actions) or composerImpl.h(userState)
                            var remembered = composerImpl.P()
                            if (changedDeps || remembered === empty) {
                                remembered = ScreenStateLambda(actions, userState, 1)
                                composerImpl.j0(remembered)
                            }
                            val onValueChanged = remembered as Function0<*>
                            composerImpl.t(false)
                            StateEffects.onValueChange(selectedZones, onValueChanged, composerImpl)
                            // A null sensitiveZones falls back to Mj.b_2.A, so the screen is never
                            // given null.
                            val zones = (userState.value as OnBoardingUser).sensitiveZones ?: Mj.b_2.A
                            // Clicks go to a reflective reference to onSensitiveZonesClicked on
                            // actions.viewModel. Renaming or retyping that OnboardingViewModel
                            // method means updating the name and signature strings here as well.
                            SensitiveZonesScreens.SensitiveZonesScreen(
                                zones,
                                ViewModelFunctionReference(
                                    1, actions.viewModel, OnboardingViewModel::class.java,
                                    "onSensitiveZonesClicked",
                                    "onSensitiveZonesClicked(Lcom/fitapp/onboarding/domain/model/SensitiveZones;)V",
                                    0, 18
                                ),
                                (userState.value as OnBoardingUser).availableSensitiveZones(),
                                first as SensitiveZonesScreenConfig,
                                null,
                                composerImpl,
                                0
                            )
                            composerImpl.t(false)
                        }
                        1 -> {
                            val composerImpl = composer as Y.p_2
                            composerImpl.Z(118391414)
                            // Mirrors ordinal 0 but tracks sensitiveZonesDuration, and uses
                            // ScreenStateLambda tag 2 instead of 1.
                            val duration = (userState.value as OnBoardingUser).sensitiveZonesDuration
                            composerImpl.Z(-1935842662)
                            val changedDeps = composerImpl.h(actions) or composerImpl.h(userState)
                            var remembered = composerImpl.P()
                            if (changedDeps || remembered === empty) {
                                remembered = ScreenStateLambda(actions, userState, 2)
                                composerImpl.j0(remembered)
                            }
                            val onValueChanged = remembered as Function0<*>
                            composerImpl.t(false)
                            StateEffects.onValueChange(duration, onValueChanged, composerImpl)
                            val zones: Set<*>? = (userState.value as OnBoardingUser).sensitiveZones
                            // Unlike ordinal 0, there is no fallback here: a null or empty zone
                            // set throws instead of being defaulted.
                            if (zones == null || zones.size == 0) {
                                throw IllegalStateException("sensitiveZones must not be empty")
                            }
                            val size = zones.size
                            // Title for several zones, or one naming the single selected zone.
                            var titleRes = 2131887622
                            // After the check above, size is at least 1, so this branch means
                            // exactly one zone. Two or more zones, or one zone other than BACK,
                            // KNEES or SHOULDERS, keep the first titleRes.
                            if (size <= 1) {
                                if (mj.J_2.G(zones) == SensitiveZones.BACK) {
                                    titleRes = 2131887620
                                } else if (mj.J_2.G(zones) == SensitiveZones.KNEES) {
                                    titleRes = 2131887621
                                } else if (mj.J_2.G(zones) == SensitiveZones.SHOULDERS) {
                                    titleRes = 2131887623
                                }
                            }
                            // Same reflective pattern as ordinal 0: the strings must match
                            // onSensitiveZonesDurationClicked on OnboardingViewModel.
                            DurationScreens.SensitiveZonesDurationScreen(
                                Strings.stringResource(composerImpl, titleRes),
                                (userState.value as OnBoardingUser).sensitiveZonesDuration,
                                ViewModelFunctionReference(
                                    1, actions.viewModel, OnboardingViewModel::class.java,
                                    "onSensitiveZonesDurationClicked",
                                    "onSensitiveZonesDurationClicked(Lcom/fitapp/onboarding/domain/model/SensitiveZonesDuration;)V",
                                    0, 19
                                ),
                                null,
                                composerImpl,
                                0
                            )
                            composerImpl.t(false)
                        }
                        else -> throw ComposerHelpers.unmatchedBranch(-1935862034, composer as Y.p_2, false)
                    }
                }
            }
            // Order 4 expects third as the list of areas, second as ZenveRiaState and first as
            // the updater.
            4 -> {
                val composer = p1 as Y.o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Y.p_2).F()) {
                    composer.T()
                } else {
                    // Every element of third is cast to BodyArea inside the loop, so one item of
                    // another type throws at its row.
                    val areas = third as sj.a_2
                    areas.forEachIndexed { index, item ->
                        val area = item as BodyArea
                        // Selection is read from second on each pass, so rows reflect the latest
                        // ZenveRiaState.
                        val selected = (second as ZenveRiaState).selectedAreas.contains(area)
                        val composerImpl = composer as Y.p_2
                        composerImpl.Z(2028349742)
                        val updater = first as ProfileFieldUpdater
                        // Each row keeps its own remembered AreaToggleLambda, rebuilt when h
                        // reports a change in the updater or in that row's area.
                        val changedDeps = composerImpl.h(updater) or composerImpl.h(area)
                        var remembered = composerImpl.P()
                        if (changedDeps || remembered === empty) {
                            // The lambda captures the updater, tag 29 and this row's area, so a
                            // toggle affects only the area of the row it came from.
                            remembered = AreaToggleLambda(updater, 29, area)
                            composerImpl.j0(remembered)
                        }
                        val onToggle = remembered as Function1<*, *>
                        composerImpl.t(false)
                        OptionRows.OptionRow(area, selected, onToggle, null, composerImpl, 0)
                        // This group is opened on every row and closed by t(false) at the end of
                        // the pass, whether or not a divider is emitted.
                        composerImpl.Z(-2051830416)
                        // Divider between rows, not after the last one.
                        if (index != mj.y_2.h(areas)) {
                            // 16f is passed as the fourth Divider argument, with
                            // colors.strokeColor as the color.
                            val thickness = 16f
                            composerImpl.m(U.D0_2.a)
                            // A missing or non-ExtendedColors value throws IllegalStateException
                            // whose message names the class, instead of using any default colors.
                            val colors = composerImpl.m(ExtendedTheme.LocalExtendedColors) as? ExtendedColors
                                ?: throw IllegalStateException(
                                    TextHelpers.concat(
                                        "No instance of ",
                                        zj.L_2.a(ExtendedColors::class.java).c(),
                                        " provided. Check your ExtendedMaterialTheme declaration"
                                    )
                                )
                            Dividers.Divider(null, colors.strokeColor, 0f, thickness, composerImpl, 3072, 5)
                        }
                        composerImpl.t(false)
                    }
                }
            }
            5 -> {
                // This body never reads p2 and has no skip test, so it always emits in full.
                val scope = p0 as StackColumnScope
                val composer = p1 as Y.o_2
                val title = TextHelpers.stringOf(UiText.Companion, 2131886660, composer, 0)
                val composerImpl = composer as Y.p_2
                U.Y3_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.toAppStyle((composerImpl.m(U.a4_2.b) as U.Z3_2).a), composer, 0, 0, 65534
                )
                val modifier = k0.m_2.a
                val descriptionModifier = androidx.compose.foundation.layout.b_2.r(modifier, 0f, 8f, 0f, 0f, 13)
                val description = ResourceText(2131886659).asString(composer, 0)
                val bodyStyle = (composerImpl.m(U.a4_2.b) as U.Z3_2).j
                composerImpl.m(U.D0_2.a)
                // Same ExtendedColors lookup and failure as in order 4; textMain colors the
                // description.
                val colors = composerImpl.m(ExtendedTheme.LocalExtendedColors) as? ExtendedColors
                    ?: throw IllegalStateException(
                        TextHelpers.concat(
                            "No instance of ",
                            zj.L_2.a(ExtendedColors::class.java).c(),
                            " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    )
                U.Y3_2.b(
                    description, descriptionModifier, colors.textMain, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 65528
                )
                // spacing 12f is reused for the spacer bounds, the row's b_2.p call and the
                // label's b_2.r call. checkboxSize 24f also sizes the checkbox.
                val spacing = 12f
                val checkboxSize = 24f
                // The spacer's height range runs from spacing to checkboxSize (12f to 24f), with
                // priority -1.
                F.b_2.b(
                    composerImpl,
                    StackColumnScope.priority(StackColumnScope.heightRange(modifier, spacing, checkboxSize), -1)
                )
                composerImpl.Z(548746643)
                var textInit = composerImpl.P()
                // There is no dependency check here: the initializer is stored once when the slot
                // is empty and reused on every later pass.
                if (textInit === empty) {
                    textInit = InitialValueLambda(18)
                    composerImpl.j0(textInit)
                }
                val textInitializer = textInit as Function0<*>
                composerImpl.t(false)
                // Empty key array with the remembered InitialValueLambda(18). The result is cast
                // to Y.r0_2, and its value is read as String below.
                val textState = SaveableState.rememberSaveableState(
                    arrayOf<Any>(), null, textInitializer, composerImpl, 3080, 6
                ) as Y.r0_2
                // Large screens get a 120f to 360f height range, others 88f to 160f. The field's
                // priority of 2 is above the -1 and -2 given to the spacers.
                val sizeModifier = if (ScreenSize.isLarge(composerImpl)) {
                    StackColumnScope.heightRange(modifier, 120f, 360f)
                } else {
                    StackColumnScope.heightRange(modifier, 88f, 160f)
                }
                val fieldModifier = StackColumnScope.priority(modifier, 2).p(sizeModifier)
                val text = textState.value as String
                val placeholder = ComposerGroups.resourceTextInGroup(2131887101, 548761910, composerImpl)
                val changedText = composerImpl.h(textState)
                var rememberedSetter = composerImpl.P()
                if (changedText || rememberedSetter === empty) {
                    // StateSetterLambda tag 1 writes into textState. It is rebuilt only when h
                    // reports a change in textState.
                    rememberedSetter = StateSetterLambda(1, textState)
                    composerImpl.j0(rememberedSetter)
                }
                val onTextChange = rememberedSetter as Function1<*, *>
                composerImpl.t(false)
                AppTextFields.AppTextField(
                    text, onTextChange, fieldModifier, false, false, null, null, placeholder, null, null, null,
                    null, null, null, false, 0, null, 0L, null, null,
                    first as androidx.compose.ui.focus.f_2, composerImpl, 0, 24576, 6, 1032056
                )
                F.b_2.b(
                    composerImpl,
                    StackColumnScope.priority(StackColumnScope.heightRange(modifier, 0f, spacing), -1)
                )
                composerImpl.Z(548775094)
                var checkedInit = composerImpl.P()
                if (checkedInit === empty) {
                    checkedInit = InitialValueLambda(19)
                    composerImpl.j0(checkedInit)
                }
                val checkedInitializer = checkedInit as Function0<*>
                composerImpl.t(false)
                // A second saveable state, seeded by InitialValueLambda(19), holds the checkbox
                // value, which is read as Boolean below.
                val checkedState = SaveableState.rememberSaveableState(
                    arrayOf<Any>(), null, checkedInitializer, composerImpl, 3080, 6
                ) as Y.r0_2
                val rowWidth = androidx.compose.foundation.layout.r_2.f(modifier, 1f)
                composerImpl.Z(548780747)
                val changedChecked = composerImpl.h(checkedState)
                val onCheckedChange = second as Function1<*, *>
                // The row callback depends on both the checked state and the external callback
                // second, and both h calls run each pass.
                val changedClickDeps = changedChecked or composerImpl.h(onCheckedChange)
                var rememberedClick = composerImpl.P()
                if (changedClickDeps || rememberedClick === empty) {
                    rememberedClick = StateCallbackLambda(onCheckedChange, checkedState, 10)
                    composerImpl.j0(rememberedClick)
                }
                val onRowClick = rememberedClick as Function0<*>
                composerImpl.t(false)
                // The Checkbox below gets null as its third argument. So onRowClick, attached here
                // through c_2.c, is the only callback in this row that reaches
                // StateCallbackLambda.
                val rowModifier = androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.c_2.c(rowWidth, false, null, null, onRowClick, 7),
                    0f,
                    spacing,
                    1
                )
                // Row layout node holding the checkbox and its label.
                val verticalAlignment = k0.b_2.l
                val measurePolicy = F.x0_2.a(F.i_2.a, verticalAlignment, composerImpl, 48)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val materialized = k0.r_2.d(composerImpl, rowModifier)
                val nodeFactory = J0.k_2.b
                // A null composerImpl.a leads to Y.w_2.y() and then a NullPointerException, before
                // any node is emitted.
                if (composerImpl.a == null) {
                    Y.w_2.y()
                    throw NullPointerException()
                }
                composerImpl.d0()
                // O chooses between calling n with nodeFactory and calling m0. The same flag also
                // forces the key hash update below.
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                Y.w_2.J(composerImpl, measurePolicy, J0.k_2.g)
                Y.w_2.J(composerImpl, localMap, J0.k_2.f)
                val setCompositeKeyHash = J0.k_2.j
                // The helper runs when O is set or the value from P() differs from
                // compositeKeyHash read earlier.
                if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                    ComposerHelpers.updateCompositeKeyHash(
                        compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash
                    )
                }
                Y.w_2.J(composerImpl, materialized, J0.k_2.d)
                val checkboxModifier = androidx.compose.foundation.layout.r_2.r(modifier, checkboxSize)
                Checkboxes.Checkbox(checkedState.value as Boolean, checkboxModifier, null, false, composerImpl, 48, 12)
                val labelModifier = androidx.compose.foundation.layout.b_2.r(modifier, spacing, 0f, 0f, 0f, 14)
                U.Y3_2.b(
                    com.google.android.gms.internal.measurement.D3_2.k(2131887103, 0, composerImpl),
                    labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.m(U.a4_2.b) as U.Z3_2).j, composerImpl, 48, 0, 65532
                )
                // This is the only t(true) call in the file. It follows both row children, the
                // checkbox and its label.
                composerImpl.t(true)
                // A stretch spacer with priority -2, lower than the -1 spacers, placed between the
                // checkbox row and the button.
                F.b_2.b(
                    composerImpl,
                    StackColumnScope.priority(StackModifiers.stretch(scope, modifier, 0f, f1.g_2.i, 1), -2)
                )
                val buttonModifier = androidx.compose.foundation.layout.r_2.f(modifier, 1f)
                val buttonText = ComposerGroups.resourceTextInGroup(2131887105, 548813030, composerImpl)
                val submitHandler = third as InputSubmitHandler
                // The submit lambda captures the textState object, not its current string. It is
                // rebuilt when the handler or that state object changes.
                val changedSubmit = composerImpl.h(submitHandler) or composerImpl.h(textState)
                var rememberedSubmit = composerImpl.P()
                if (changedSubmit || rememberedSubmit === empty) {
                    rememberedSubmit = ClickLambda(submitHandler, 24, textState)
                    composerImpl.j0(rememberedSubmit)
                }
                val onSubmit = rememberedSubmit as Function0<*>
                composerImpl.t(false)
                PrimaryButtons.PrimaryButton(buttonText, onSubmit, buttonModifier, 0f, false, null, composerImpl, 384, 56)
            }
            else -> {
                val composer = p1 as Y.o_2
                // else covers every order outside 0 to 5. Its label comes from D3_2.e with
                // UiText.Companion and a fixed resource number.
                val buttonText = com.google.android.gms.internal.measurement.D3_2.e(UiText.Companion, 2131886133)
                val composerImpl = composer as Y.p_2
                composerImpl.Z(-2002641649)
                val updater = third as ProfileFieldUpdater
                val changedUpdater = composerImpl.h(updater)
                val controller = second as K0.p1_2
                val changedDeps = changedUpdater or composerImpl.h(controller)
                var remembered = composerImpl.P()
                if (changedDeps || remembered === empty) {
                    // ClickLambda receives the updater, tag 25 and the controller cast from
                    // second, and is rebuilt when either changes under h.
                    remembered = ClickLambda(updater, 25, controller)
                    composerImpl.j0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.t(false)
                // The fourth argument is true only for a code of exactly four characters. For
                // example, "123" gives false, "1234" true and "12345" false.
                SecondaryButtons.SecondaryButton(
                    buttonText,
                    onClick,
                    androidx.compose.foundation.layout.r_2.f(k0.m_2.a, 1f),
                    (first as CodeInputState).code.length == 4,
                    composerImpl,
                    384,
                    0
                )
            }
        }
        // Every branch returns Unit, including those that only call T().
        return Unit
    }
}
