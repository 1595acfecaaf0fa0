/*
 * Holds the arguments of one card, sheet or header call and re-runs that call when the composer
 * invokes it with a composer and flags. Each of the four constructors fixes a variant number and
 * stores its arguments in shared generic slots. invoke then casts the slots back according to that
 * variant before calling the matching composable. Slot meanings differ per variant, so a
 * constructor and its invoke branch must always be changed together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.items

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.navigation.PlanType
import app.ui.compose.EmojiIcon
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui6.ClosableSheets
import app.ui6.TextCards
import app.ui6.ThemedCards

// Restart lambda shared by several card and header composables; the variant tells
// how the generic slots are to be read.
@Suppress("UNCHECKED_CAST")
class DialogContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructors: 0 is the settings header, 1 the action card, 2 the text card
     * and 3 the closable sheet; invoke reads any value other than 0 to 2 as the sheet.
     */
    @JvmField val variant: Int
    /**
     * Holds the sheet title, the header title string or the card icon, depending on the variant.
     */
    @JvmField val leading: Any?
    @JvmField val heading: Any?
    @JvmField val onClick: () -> Unit
    /**
     * Holds the change-plan callback, the secondary click, the card message or the sheet content,
     * depending on the variant.
     */
    @JvmField val body: Any?
    @JvmField val trailing: Any?
    @JvmField val modifier: Modifier?
    @JvmField val enabled: Boolean
    /**
     * Changed flags for variants 1 to 3, but total days for variant 0.
     */
    @JvmField val firstNumber: Int
    /**
     * Default mask for variants 1 to 3, but the changed flags for variant 0.
     */
    @JvmField val secondNumber: Int

    /**
     * Closable sheet (variant 3): the close callback is stored in onClick and the button lambda in
     * trailing.
     */
    constructor(
        title: ResourceString,
        subtitle: ResourceString,
        onClose: () -> Unit,
        content: ComposableLambda,
        button: ComposableLambda,
        modifier: Modifier?,
        enabled: Boolean,
        changed: Int,
        defaults: Int,
    ) {
        variant = 3
        leading = title
        heading = subtitle
        onClick = onClose
        body = content
        trailing = button
        this.modifier = modifier
        this.enabled = enabled
        firstNumber = changed
        secondNumber = defaults
    }

    /**
     * Settings header (variant 0): currentDay goes in trailing and totalDays takes firstNumber, so
     * changed moves to secondNumber and no default mask is kept.
     */
    constructor(
        title: String?,
        planType: PlanType?,
        enabled: Boolean,
        onSettingsClick: () -> Unit,
        onChangePlan: () -> Unit,
        modifier: Modifier?,
        currentDay: Int?,
        totalDays: Int,
        changed: Int,
    ) {
        variant = 0
        leading = title
        heading = planType
        this.enabled = enabled
        onClick = onSettingsClick
        body = onChangePlan
        this.modifier = modifier
        trailing = currentDay
        firstNumber = totalDays
        secondNumber = changed
    }

    /**
     * Text card (variant 2): the optional secondary click sits in body and the text in trailing.
     */
    constructor(
        icon: EmojiIcon,
        title: ResourceString,
        text: UiText,
        onClick: () -> Unit,
        modifier: Modifier?,
        onSecondaryClick: (() -> Unit)?,
        enabled: Boolean,
        changed: Int,
        defaults: Int,
    ) {
        variant = 2
        leading = icon
        heading = title
        trailing = text
        this.onClick = onClick
        this.modifier = modifier
        body = onSecondaryClick
        this.enabled = enabled
        firstNumber = changed
        secondNumber = defaults
    }

    /**
     * Action card (variant 1): the message sits in body and the optional footer in trailing.
     */
    constructor(
        icon: EmojiIcon,
        title: ResourceString,
        message: UiText,
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        footer: UiText?,
        changed: Int,
        defaults: Int,
    ) {
        variant = 1
        leading = icon
        heading = title
        body = message
        this.onClick = onClick
        this.modifier = modifier
        this.enabled = enabled
        trailing = footer
        firstNumber = changed
        secondNumber = defaults
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (variant) {
            0 -> {
                val onChangePlan = body as () -> Unit
                // Sets bit 0 of the stored flags before passing them through updateChangedFlags;
                // for example, stored flags of 6 become 7. The header call takes no default mask.
                val changed = updateChangedFlags(secondNumber or 1)
                val currentDay = trailing as Int?
                ComposeDialogs2.settingsHeader(
                    leading as String?,
                    heading as PlanType?,
                    enabled,
                    onClick,
                    onChangePlan,
                    modifier,
                    currentDay,
                    firstNumber,
                    composer,
                    changed,
                )
            }

            // The footer may be null, so trailing is cast to a nullable UiText.
            1 -> {
                val icon = leading as EmojiIcon
                val title = heading as ResourceString
                val message = body as UiText
                val changed = updateChangedFlags(firstNumber or 1)
                ThemedCards.actionCard(
                    icon,
                    title,
                    message,
                    onClick,
                    modifier,
                    enabled,
                    trailing as UiText?,
                    composer,
                    changed,
                    secondNumber,
                )
            }

            // Here body holds a nullable secondary callback and is cast as such.
            2 -> {
                val icon = leading as EmojiIcon
                val title = heading as ResourceString
                val text = trailing as UiText
                val changed = updateChangedFlags(firstNumber or 1)
                TextCards.textCard(
                    icon,
                    title,
                    text,
                    onClick,
                    modifier,
                    body as (() -> Unit)?,
                    enabled,
                    composer,
                    changed,
                    secondNumber,
                )
            }

            else -> {
                // Any variant outside 0 to 2 reaches this branch, so body and trailing must both
                // hold ComposableLambda values, or the casts throw ClassCastException.
                val title = leading as ResourceString
                val subtitle = heading as ResourceString
                val content = body as ComposableLambda
                val button = trailing as ComposableLambda
                val changed = updateChangedFlags(firstNumber or 1)
                ClosableSheets.closableSheet(
                    title,
                    subtitle,
                    onClick,
                    content,
                    button,
                    modifier,
                    enabled,
                    composer,
                    changed,
                    secondNumber,
                )
            }
        }
    }
}
