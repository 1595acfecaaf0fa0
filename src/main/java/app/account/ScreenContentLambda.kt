/*
 * Holds the arguments of one of three settings composables and replays the call as a (Composer,
 * Int) function. The fields subject, flag, onAction and extra mean something different for each
 * kind. invoke therefore casts subject and extra back to the types that the chosen constructor
 * accepted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.dialog.DeleteAccountDialog
import app.ui.compose.SettingsItems
import app.ui.strings.UiText
import app.ui6.UiUtils

/**
 * Re-invokes a composable with its captured arguments when its scope recomposes.
 */
class ScreenContentLambda private constructor(
    private val kind: Int,
    private val subject: Any,
    private val flag: Boolean,
    private val onAction: () -> Unit,
    private val modifier: Modifier?,
    private val extra: Any?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 2 uses subject as the title, flag as enabled and extra as the optional subtitle, and
     * draws them as SettingsItems.clickableItem.
     */
    constructor(
        title: UiText,
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        subtitle: UiText?,
        changed: Int,
        defaults: Int,
    ) : this(2, title, enabled, onClick, modifier, subtitle, changed, defaults)

    /**
     * Kind 1 uses subject as the dialog, flag as its visibility, onAction as the delete handler
     * and extra as the dismiss handler.
     */
    constructor(
        dialog: DeleteAccountDialog,
        onDelete: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier?,
        visible: Boolean,
        changed: Int,
        defaults: Int,
    ) : this(1, dialog, visible, onDelete, modifier, onDismiss, changed, defaults)

    /**
     * Kind 0 uses subject as the current email, flag as the loading state, onAction as the logout
     * handler and extra as the callback that receives the saved address.
     */
    constructor(
        currentEmail: String,
        onSaveEmail: (String) -> Unit,
        onLogout: () -> Unit,
        modifier: Modifier?,
        loading: Boolean,
        changed: Int,
        defaults: Int,
    ) : this(0, currentEmail, loading, onLogout, modifier, onSaveEmail, changed, defaults)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, skipping: Int) {
        // The primary constructor is private, so kind is only ever 0, 1 or 2, and the else branch
        // serves kind 2. Every branch forwards defaults unchanged and passes the changed flags
        // with the lowest bit set.
        when (kind) {
            0 -> UiUtils.accountContent(
                subject as String,
                extra as (String) -> Unit,
                onAction,
                modifier,
                flag,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
            1 -> (subject as DeleteAccountDialog).content(
                onAction,
                extra as () -> Unit,
                modifier,
                flag,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
            else -> SettingsItems.clickableItem(
                subject as UiText,
                flag,
                onAction,
                modifier,
                extra as UiText?,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
        }
    }
}
