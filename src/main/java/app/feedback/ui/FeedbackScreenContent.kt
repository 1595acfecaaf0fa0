/*
 * Renders one of four Compose bodies, chosen by variant, each time the composer calls this
 * function object with its change flags. The five untyped fields hold that body's arguments, and
 * their meaning depends on the variant. Variant 0 builds a feedback sheet: an image with a close
 * icon, a title, an item card, a subtitle and a primary button. Variant 1 emits three feedback
 * option rows, variant 2 wraps a payment scaffold, and any other variant builds a payment heading,
 * an optional price line and a plan list. Every body first checks whether it may skip
 * recomposition, then emits layout nodes directly through the composer.
 */
package app.feedback.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.layout.LayoutIdKt

import app.onboarding6.PlanBadge

import billing.BillingPeriod

import buttons.PrimaryButton

import classinfo.ClassReflection

import com.google.android.gms.internal.measurement.ComposeRememberHelper

import components.AutoSizeText
import components.FeedbackItems
import components.PeriodLabels
import components.StringResources
import components.SystemBars

import composeutil.HashUpdates

import dimens.Dimens

import app.theme.ThemeLocals

import feedbackactions.FeedbackAction

import feedbackmodel.FeedbackOption

import feedbackviews.FeedbackOptionViews

import app.graphics.geometry.ColorUtils

import app.dispatch.ComposeHelpers

import lambdas.ComposableContent

import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.WeightModifiers
import layouts.WindowInsetModifiers

import app.ui4.ChipTheme
import app.ui4.ChipTypography
import app.ui4.IconBox
import app.ui4.TextComponent
import material.ThemeColorLocals
import material.ThemeColors

import nodes.NodeSetters

import painters.Painters

import palette.Palette
import palette.PaletteLocals

import payment.PaymentScaffold
import app.billing.purchase.PaymentScreenState
import payment.ScreenScaffoldState

import paymentui.PaymentSlots
import paymentui.ScreenColors

import app.payment.ui.PaymentComposables
import app.payment.ui.ProductStateHandler

import app.ui.strings.ResourceString
import resources.ResourceStrings

import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeOps
import runtime.ComposerState
import runtime.CompositionLocals

import styles.CardModifiers
import styles.FormattedStrings
import app.effects.TextStyles

import text.ColorDefaults

import app.theme.ExtendedColors

import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import ui.UiModifier

// Composable bodies shared by the feedback and payment screens; [variant] selects which one runs.
class FeedbackScreenContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val variant: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Builds variant 0 and reorders its arguments: subtitle is stored in second and items in
     * third, because the variant 0 body reads first as the title, second as the subtitle, third as
     * the item list, fourth as the button action and fifth as the close action.
     */
    constructor(
        title: ResourceString,
        items: List<*>,
        subtitle: ResourceString,
        buttonAction: FeedbackAction,
        closeAction: FeedbackAction,
    ) : this(title, subtitle, items, buttonAction, closeAction, 0)

    /**
     * Builds variant 3, which falls into the else branch of invoke. Price goes to first and period
     * to second, the plans list to third, the screen state to fourth and the badge to fifth.
     * Variants 1 and 2 can only be built with the primary constructor.
     */
    constructor(
        price: Double?,
        period: BillingPeriod,
        state: PaymentScreenState,
        plans: List<*>,
        badge: PlanBadge,
    ) : this(price, period, plans, state, badge, 3)

    /**
     * composerArg must be a ComposeContext and flagsArg a Number, or the casts throw. Every branch
     * returns Unit. The fields are copied into locals once, and each branch casts only the ones it
     * uses.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val modifierRoot = ModifierCompanion.instance
        val fifthArg = fifth
        val fourthArg = fourth
        val secondArg = second
        val firstArg = first
        val thirdArg = third
        when (variant) {
            0 -> {
                val composer = composerArg as ComposeContext
                // Skips the body, keeping the previous output, only when the masked flags equal 2
                // and the composer reports skipping. For example, flags 2 give 2 and 0xb = 2, so
                // the body may be skipped. Flags 3 give 3 and are never skipped.
                if (((flagsArg as Number).toInt() and 0xb) == 2 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val root = ModifierCompanion.instance
                    val defaultLocals = CompositionLocals.defaults
                    val colorsLocal = ThemeColorLocals.colors
                    val impl = composer as ComposeContextImpl
                    val colors = impl.consume(colorsLocal) as ThemeColors
                    val extendedLocal = ThemeLocals.extendedColors
                    val extendedValue = impl.consume(extendedLocal)
                    val extended = extendedValue as? ExtendedColors
                    // The body needs ExtendedColors from the theme local. A missing or wrongly
                    // typed value throws IllegalStateException with the class name, before any
                    // node is emitted.
                    if (extended == null) {
                        throw IllegalStateException(ComposeHelpers.concat("No instance of ", ClassReflection.of(ExtendedColors::class.java).name(),
                                " provided. Check your ExtendedMaterialTheme declaration"))
                    }
                    val shape = ColorUtils.rectangle
                    // The column's background uses the extended surface color with the rectangle
                    // shape. The 16 and 32 spacing values below are reused for the title, card,
                    // subtitle and image offsets.
                    val columnModifier = SizeKt.d(BackgroundKt.background(root,
                            extended.surface, shape), 1.0f)
                    val spacing = 16f
                    val unspecified = Dimens.unspecified
                    val horizontalPadded = PaddingKt.p(columnModifier, spacing, 0.0f, 2)
                    val largeSpacing = 32f
                    val padded = PaddingKt.r(horizontalPadded, 0.0f, spacing, 0.0f, largeSpacing, 5)
                    val horizontalAlignment = Alignments.centerHorizontally
                    // Children of the outer column are stacked from the top and centered
                    // horizontally.
                    val columnPolicy = ColumnPolicies.create(Arrangements.top, horizontalAlignment, impl, 48)
                    val columnHash = impl.compoundKeyHash
                    val columnLocals = impl.currentLocals()
                    val columnMaterialized = ModifierMaterializer.materialize(impl, padded)
                    val constructor = NodeSetters.constructor
                    // Nodes can only be emitted when an applier is present. Otherwise
                    // invalidApplier runs and a NullPointerException is thrown.
                    if (impl.applier == null) {
                        ComposeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    // The node protocol is fixed: start a reusable node, create it on first
                    // insertion or reuse the existing one, then update measure policy, locals, key
                    // hash and modifier. The node stays open until the matching end(true).
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.measurePolicy
                    ComposeOps.update(impl, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.locals
                    ComposeOps.update(impl, columnLocals, setLocals)
                    val setHash = NodeSetters.compositeKeyHash
                    // The composite key hash is written only on insertion or when the remembered
                    // hash differs, so unchanged recompositions skip this setter.
                    if (impl.inserting || impl.rememberedValue() != columnHash) {
                        HashUpdates.apply(columnHash, impl, columnHash, setHash)
                    }
                    val setModifier = NodeSetters.modifier
                    ComposeOps.update(impl, columnMaterialized, setModifier)
                    // Opens a box as the column's first child. It holds the image and the close
                    // icon, which it places with its own alignments instead of stacking them.
                    val boxModifier = WindowInsetModifiers.apply(SizeKt.f(root, 1.0f))
                    val boxPolicy = BoxPolicies.create(Alignments.topStart, false)
                    val boxHash = impl.compoundKeyHash
                    val boxLocals = impl.currentLocals()
                    val boxMaterialized = ModifierMaterializer.materialize(impl, boxModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    ComposeOps.update(impl, boxPolicy, setMeasurePolicy)
                    ComposeOps.update(impl, boxLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != boxHash) {
                        HashUpdates.apply(boxHash, impl, boxHash, setHash)
                    }
                    ComposeOps.update(impl, boxMaterialized, setModifier)
                    val boxScope = BoxScopeInstance.INSTANCE
                    val imageModifier = SizeKt.r(PaddingKt.r(boxScope.align(root,
                            Alignments.topCenter), 0.0f, spacing, 0.0f, 0.0f, 13), 120f)
                    // The image sits at the box's top center, offset by the 16 spacing with 120
                    // passed for its size, and has no content description.
                    IconBox.draw(Painters.load(2131231188, impl, 0), null, imageModifier, 0L, impl, 48, 8)
                    // The close icon is aligned to the box's top end. Its click runs the fifth
                    // field, the close action, which may be null after the cast.
                    val closeModifier = ClickableKt.c(boxScope.align(root, Alignments.topEnd), false, null, null,
                            fifthArg as FeedbackAction?, 7)
                    IconBox.draw(Painters.load(2131231124, impl, 0), null, closeModifier, 0L, impl, 48, 8)
                    // Closes the box node. The title, card, subtitle and button that follow are
                    // children of the outer column.
                    impl.end(true)
                    val titleModifier = PaddingKt.r(root, 0.0f, largeSpacing, 0.0f, 0.0f, 13)
                    // The title comes from the first field and is styled with the emphasized
                    // variant of the chip typography's title style.
                    val title = (firstArg as ResourceString).resolve(impl, 0)
                    val typographyLocal = ChipTheme.typography
                    val titleStyle = TextStyles.emphasized((impl.consume(typographyLocal) as ChipTypography).title)
                    val alignValue = ColorDefaults.defaultValue
                    TextComponent.text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, ColorDefaults(alignValue), 0L, 0, false, 0, 0, null, titleStyle,
                            impl, 48, 0, 65020)
                    // The card receives weight 1.0f from the column, so the item list and the
                    // texts around it share the column's height through that weight.
                    val listModifier = WeightModifiers.fill(root, 1.0f)
                    val listColors = impl.consume(colorsLocal) as ThemeColors
                    // ExtendedColors are read again for the card, with the same missing-instance
                    // failure as above.
                    val listExtendedValue = impl.consume(extendedLocal)
                    val listExtended = listExtendedValue as? ExtendedColors
                    if (listExtended == null) {
                        throw IllegalStateException(ComposeHelpers.concat("No instance of ", ClassReflection.of(ExtendedColors::class.java).name(),
                                " provided. Check your ExtendedMaterialTheme declaration"))
                    }
                    // The card is built from 24f, the extended surface color and the 32 spacing,
                    // then given a further 8 of padding.
                    val cardModifier = PaddingKt.r(CardModifiers.card(24f, listExtended.surface, listModifier, largeSpacing, 0L, 4),
                            0.0f, 8f, 0.0f, 0.0f, 13)
                    // The items from the third field are passed as a possibly null list, so the
                    // cast does not fail when the field is null.
                    FeedbackItems.show(0, impl, thirdArg as List<*>?, cardModifier)
                    val subtitleModifier = PaddingKt.r(root, 0.0f, 0.0f, 0.0f, spacing, 7)
                    val subtitle = (secondArg as ResourceString).resolve(impl, 0)
                    val bodyStyle = (impl.consume(typographyLocal) as ChipTypography).body
                    val subtitleColors = impl.consume(colorsLocal) as ThemeColors
                    val subtitleExtendedValue = impl.consume(extendedLocal)
                    val subtitleExtended = subtitleExtendedValue as? ExtendedColors
                    if (subtitleExtended == null) {
                        throw IllegalStateException(ComposeHelpers.concat("No instance of ", ClassReflection.of(ExtendedColors::class.java).name(),
                                " provided. Check your ExtendedMaterialTheme declaration"))
                    }
                    val subtitleAlign = ColorDefaults(alignValue)
                    // The subtitle differs from the title by using the muted text color and the
                    // body style, with 16 of padding below.
                    TextComponent.text(subtitle, subtitleModifier, subtitleExtended.mutedText, 0L, null, null, null, 0L, null, subtitleAlign, 0L, 0, false, 0, 0, null, bodyStyle, impl,
                            48, 0, 65016)
                    val buttonModifier = SizeKt.f(root, 1.0f)
                    // The button label comes from a string resource, and its click runs the fourth
                    // field.
                    PrimaryButton.show(ComposeRememberHelper.of(ResourceStrings.Companion, 2131886133), fourthArg as FeedbackAction?, buttonModifier, 0.0f, false, null, impl, 384,
                            56)
                    // Closes the outer column node opened above, which ends the variant 0 layout.
                    impl.end(true)
                }
                return Unit
            }
            // Emits three option rows, each tagged with a layout id so that an enclosing layout
            // can place them by name. All three share the third field as their callback and the
            // second field as the current selection.
            1 -> {
                val composer = composerArg as ComposeContext
                if (((flagsArg as Number).toInt() and 0xb) == 2 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val thirdModifier = LayoutIdKt.layoutId(SizeKt.c(modifierRoot, 1.0f),
                            "third_feedback")
                    // Selection is tested by identity, not equality. If second and fourth hold the
                    // same object, only "second_feedback" is marked selected. If the selection and
                    // an option are both null, that option is marked selected too.
                    val selected = secondArg as FeedbackOption?
                    val thirdOption = firstArg as FeedbackOption?
                    val thirdSelected = thirdOption === selected
                    // The first field fills the row tagged "third_feedback", the fourth fills
                    // "second_feedback" and the fifth fills "first_feedback", so emission order
                    // differs from tag order.
                    FeedbackOptionViews.option(3078, thirdOption, composer, thirdModifier, thirdArg as Function1<*, *>?, thirdSelected)
                    val secondModifier = LayoutIdKt.layoutId(SizeKt.c(modifierRoot, 1.0f),
                            "second_feedback")
                    val secondOption = fourthArg as FeedbackOption?
                    val secondSelected = secondOption === selected
                    FeedbackOptionViews.option(3072, secondOption, composer, secondModifier, thirdArg as Function1<*, *>?, secondSelected)
                    val firstModifier = LayoutIdKt.layoutId(SizeKt.c(modifierRoot, 1.0f),
                            "first_feedback")
                    val firstOption = fifthArg as FeedbackOption?
                    val firstSelected = firstOption === selected
                    FeedbackOptionViews.option(3072, firstOption, composer, firstModifier, thirdArg as Function1<*, *>?, firstSelected)
                }
                return Unit
            }
            // Sets the status bar from the ScreenColors in the first field, then shows the payment
            // scaffold. Its state comes from second, its modifier from third, a slot function from
            // fourth and its content from fifth, with the fixed header slot and 24f content
            // padding.
            2 -> {
                val composer = composerArg as ComposeContext
                if (((flagsArg as Number).toInt() and 0xb) == 2 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    SystemBars.apply((firstArg as ScreenColors).statusBar, 0L, false, composer, 384, 2)
                    val unspecified = Dimens.unspecified
                    val contentPadding = PaddingKt.c(24f, 2, 0.0f)
                    val header = PaymentSlots.header
                    PaymentScaffold.show(secondArg as ScreenScaffoldState?, thirdArg as UiModifier?, null, null, fourthArg as Function2<*, *, *>?, null, header, contentPadding, fifthArg as ComposableContent?, composer,
                            14155776, 44)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as ComposeContext
                if (((flagsArg as Number).toInt() and 0xb) == 2 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = SizeKt.d(modifierRoot, 1.0f)
                    val arrangement = Arrangements.center
                    // This column centers its children on both axes and fills the width passed to
                    // it.
                    val columnPolicy = ColumnPolicies.create(arrangement, Alignments.centerHorizontally, composer, 54)
                    val hash = ComposeOps.compositeKeyHash(composer)
                    val impl = composer as ComposeContextImpl
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, fullWidth)
                    val constructor = NodeSetters.constructor
                    if (impl.applier == null) {
                        ComposeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    ComposeOps.update(composer, columnPolicy, NodeSetters.measurePolicy)
                    ComposeOps.update(composer, locals, NodeSetters.locals)
                    val setHash = NodeSetters.compositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        HashUpdates.apply(hash, impl, hash, setHash)
                    }
                    ComposeOps.update(composer, materialized, NodeSetters.modifier)
                    // The heading uses the payment title style and the palette's primary text
                    // color, with 2 passed among the auto-size text options.
                    val styles = PaymentComposables.styles(composer)
                    val heading = StringResources.get(composer, 2131887329)
                    val headingStyle = styles.title
                    val paletteLocal = PaletteLocals.colors
                    val headingColor = (impl.consume(paletteLocal) as Palette).primaryText
                    val alignValue = ColorDefaults.defaultValue
                    AutoSizeText.show(heading, null, headingColor, 0L, null, null, null, 0L, null, alignValue, 0L, 0, false, 2, null, headingStyle, 0L, false,
                            composer, 0, 3072, 220666)
                    // This group wraps the optional price line, so the composer sees the same
                    // group structure whether or not a price is present.
                    impl.startGroup(-1640071343)
                    val price = firstArg as Double?
                    if (price != null) {
                        TextComponent.styledText(FormattedStrings.format(2131887008, arrayOf<Any?>(price, StringResources.get(composer, PeriodLabels.labelRes(secondArg as BillingPeriod?))), composer), null,
                                (impl.consume(paletteLocal) as Palette).secondaryText, 0L, null, null, null, 0L, null, ColorDefaults(alignValue), 0L, 0, false,
                                0, 0, null, null, styles.subtitle, composer, 0, 0, 130554)
                    }
                    impl.end(false)
                    // The fourth field must be a non-null PaymentScreenState, or the cast throws.
                    // Plans and the current selection are both read from it.
                    val state = fourthArg as PaymentScreenState
                    val plans = state.plans()
                    val selection = state.selection()
                    val listModifier = SizeKt.f(modifierRoot, 1.0f)
                    impl.startGroup(-1640050317)
                    val changed = impl.changed(state)
                    var handler = impl.rememberedValue()
                    // The handler is remembered across recompositions. It is rebuilt only when the
                    // state object changed or nothing was stored yet, as marked by the empty
                    // sentinel. Otherwise the plan list receives the same callback instance.
                    if (changed || handler === ComposerState.empty) {
                        handler = ProductStateHandler(state, 0)
                        impl.updateRememberedValue(handler)
                    }
                    val onSelect = handler as Function1<*, *>?
                    impl.end(false)
                    // Besides the state's plans and selection, the plan list receives the third
                    // field's list and the fifth field's badge, both possibly null.
                    PaymentComposables.planList(plans, selection, onSelect, thirdArg as List<*>?, fifthArg as PlanBadge?, listModifier, composer, 196608)
                    // Closes the centered column node, which ends the payment layout.
                    impl.end(true)
                }
                return Unit
            }
        }
    }
}
