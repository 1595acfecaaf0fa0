/*
 * Stores the arguments of one composable call and replays that call when invoked with a composer,
 * ignoring the incoming changed value. Five constructors fill the same seven fields: three fix
 * kind at 0, 1 or 5, and two take it from the caller. invoke casts first, second and third to the
 * types its branch expects. If the kind does not match the stored values, the ClassCastException
 * comes at invoke, not at construction.
 */
package app.offers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.billing.purchase.PaymentState
import app.compose2.LabelComponents
import app.compose2.TextCardWithIconModel
import app.collections.ImmutableItems
import app.compose2.ThreeArgSlot
import dialog.bottomsheet.BottomSheetDialogWithActionKt
import dialog.bottomsheet.BottomSheetDialogWithActionModel
import app.icons.IconImage
import app.onboarding.paywall.PaywallScreens
import app.products.ProductsModel
import app.runtime.ComposableLambda
import app.text.style.StyledText
import app.text.style.TextStyle2
import app.ui.strings.UiText
import app.ui6.ComposeDialogs
import app.ui6.MessageDialogs
import app.ui6.OnboardingComponents
import app.ui6.TitleBars
import app.ui6.UiComponents

/**
 * Restart lambda that calls one of several composables, selected by [kind],
 * again with its captured arguments.
 */
class ScreenContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Values 0 to 8 pick a specific composable; any other value falls through to the titled text
     * field.
     */
    private val kind: Int

    // Plain argument for kinds 0 and 1, changed flags for the other kinds
    private val intValue: Int

    /**
     * These slots are typed only by kind; for example, kind 5 stores the sheet model, the positive
     * action and the negative action here.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val modifier: Modifier

    // Changed flags for kinds 0 and 1, default mask for the other kinds
    private val flags: Int

    /**
     * Kind 1, a message dialog: title, message and dismiss callback fill first, second and third.
     */
    constructor(
        intValue: Int,
        flags: Int,
        title: UiText,
        message: UiText,
        modifier: Modifier,
        onDismissRequest: () -> Unit
    ) {
        kind = 1
        this.intValue = intValue
        first = title
        second = message
        third = onDismissRequest
        this.modifier = modifier
        this.flags = flags
    }

    /**
     * Kind 5, a bottom sheet with actions: unlike in the kind 1 constructor, intValue and flags
     * come last.
     */
    constructor(
        model: BottomSheetDialogWithActionModel,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
        modifier: Modifier,
        intValue: Int,
        flags: Int
    ) {
        kind = 5
        first = model
        second = onPositive
        third = onNegative
        this.modifier = modifier
        this.intValue = intValue
        this.flags = flags
    }

    /**
     * The caller chooses kind here, with modifier third in the parameter list; the next
     * constructor is the same except that modifier comes second.
     */
    constructor(first: Any?, second: Any?, modifier: Modifier, third: Any?, intValue: Int, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.modifier = modifier
        this.third = third
        this.intValue = intValue
        this.flags = flags
    }

    constructor(first: Any?, modifier: Modifier, second: Any?, third: Any?, intValue: Int, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.modifier = modifier
        this.second = second
        this.third = third
        this.intValue = intValue
        this.flags = flags
    }

    /**
     * Kind 0, offer prices: the three strings fill first, second and third in order.
     */
    constructor(
        offerPrice: String,
        crossedPrice: String,
        fullPrice: String,
        intValue: Int,
        modifier: Modifier,
        flags: Int
    ) {
        kind = 0
        first = offerPrice
        second = crossedPrice
        third = fullPrice
        this.intValue = intValue
        this.modifier = modifier
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val offerPrice = first as String
                val crossedPrice = second as String
                val fullPrice = third as String
                // For kinds 0 and 1, bit 0 is forced on flags (for example 4 becomes 5 before
                // updateChangedFlags), and intValue goes in as a plain argument.
                val updated = updateChangedFlags(flags or 1)
                OfferComponents.showOfferInfo(offerPrice, crossedPrice, fullPrice, intValue, modifier, composer, updated)
            }
            1 -> {
                val title = first as UiText
                val message = second as UiText
                val onDismiss = third as () -> Unit
                val updated = updateChangedFlags(flags or 1)
                MessageDialogs.messageDialog(intValue, title, message, onDismiss, modifier, composer, updated)
            }
            2 -> {
                val text = first as String
                val leadingIcon = second as IconImage
                // From kind 2 on, the roles swap: bit 0 is forced on intValue, and flags is passed
                // unchanged as the last argument.
                val updated = updateChangedFlags(intValue or 1)
                // The style may be null, but first must be a non-null String.
                val style = third as TextStyle2?
                LabelComponents.iconLabel(text, leadingIcon, modifier, style, composer, updated, flags)
            }
            3 -> {
                val text = first as StyledText
                val updated = updateChangedFlags(intValue or 1)
                val inlineContent = third as Map<*, *>?
                LabelComponents.styledLabel(text, modifier, second as TextStyle2?, inlineContent, composer, updated, flags)
            }
            4 -> {
                val card = first as TextCardWithIconModel
                val updated = updateChangedFlags(intValue or 1)
                val secondStyle = third as TextStyle2?
                UiComponents.textCardWithIcon(card, modifier, second as TextStyle2?, secondStyle, composer, updated, flags)
            }
            5 -> {
                val model = first as BottomSheetDialogWithActionModel
                val onPositive = second as () -> Unit
                val onNegative = third as () -> Unit
                val updated = updateChangedFlags(intValue or 1)
                BottomSheetDialogWithActionKt.bottomSheetDialogWithAction(model, onPositive, onNegative, modifier, composer, updated, flags)
            }
            6 -> {
                val state = first as PaymentState
                // content is cast as non-null, while topContent taken from second may be null.
                val content = third as ComposableLambda
                val updated = updateChangedFlags(intValue or 1)
                val topContent = second as ((Composer, Int) -> Unit)?
                PaywallScreens.paywallScreen(state, modifier, topContent, content, composer, updated, flags)
            }
            7 -> {
                val updated = updateChangedFlags(intValue or 1)
                // All three slots in this branch accept null.
                val onClick = third as (() -> Unit)?
                OnboardingComponents.productsSection(
                    first as ProductsModel?,
                    second as ImmutableItems?,
                    modifier,
                    onClick,
                    composer,
                    updated,
                    flags
                )
            }
            8 -> {
                val title = first as String
                val updated = updateChangedFlags(intValue or 1)
                val trailing = third as ThreeArgSlot?
                TitleBars.titleBar(title, modifier, second as ThreeArgSlot?, trailing, composer, updated, flags)
            }
            else -> {
                // Any kind outside 0 to 8 lands here, so first and second must be Strings and
                // third a (String) -> Unit.
                val title = first as String
                val value = second as String
                val onValueChange = third as (String) -> Unit
                val updated = updateChangedFlags(intValue or 1)
                ComposeDialogs.TitledTextField(title, value, modifier, onValueChange, composer, updated, flags)
            }
        }
    }
}
