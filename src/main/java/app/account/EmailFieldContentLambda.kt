/*
 * Stores the arguments of an email entry composable so it can be called again as a (Composer, Int)
 * function. The primary constructor is private, so kind is only 0 or 1, chosen by which public
 * constructor is used. Kind 0 selects UiUtils.emailField and kind 1 selects
 * EmailConfirmation.confirmationContent, and both get the same captured values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.compose.EmailConfirmation
import app.ui6.UiUtils

/**
 * Re-invokes an email screen with its captured arguments when its scope recomposes.
 */
class EmailFieldContentLambda private constructor(
    private val kind: Int,
    private val email: String,
    private val onChange: (String) -> Unit,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * The parameter order email, onChange, modifier, enabled selects kind 0, the email field.
     */
    constructor(
        email: String,
        onChange: (String) -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        changed: Int,
    ) : this(0, email, onChange, modifier, enabled, changed)

    /**
     * Putting enabled second selects kind 1, the confirmation content; the captured values are
     * otherwise the same.
     */
    constructor(
        email: String,
        enabled: Boolean,
        onChange: (String) -> Unit,
        modifier: Modifier?,
        changed: Int,
    ) : this(1, email, onChange, modifier, enabled, changed)

    override fun invoke(composer: Composer, skipping: Int) {
        // Both branches derive their flags from the captured changed value with its lowest bit
        // set, passed through updateChangedFlags.
        when (kind) {
            0 -> UiUtils.emailField(
                updateChangedFlags(changed or 1),
                composer,
                email,
                modifier,
                onChange,
                enabled,
            )
            else -> EmailConfirmation.confirmationContent(
                updateChangedFlags(changed or 1),
                composer,
                email,
                modifier,
                onChange,
                enabled,
            )
        }
    }
}
