/*
 * Stores every argument of one AlertDialogContent call as a function of a composer and flags, so
 * that call can be made again later against whichever composer is passed in.
 */
package app.progress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui6.DialogComposables
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import j1.w_2

class TriangleDialogContent(private val title: ResourceString,
	private val message: UiText,
	private val onDismiss: () -> Unit,
	private val buttons: ComposableLambda,
	private val modifier: Modifier?,
	private val extraContent: ((Composer, Int) -> Unit)?,
	private val option: w_2?,
	private val containerColor: Long,
	private val titleColor: Long,
	private val textColor: Long,
	private val changed: Int,
	private val defaults: Int
) : (Composer, Int) -> Unit {

    // Runs the dialog again with the arguments of its first call.
    override fun invoke(composer: Composer, changedFlags: Int) {
	    // The expression changed or 1 sets the lowest flag bit before updateChangedFlags; defaults
	    // is passed unchanged, so the same parameters fall back to their defaults again.
	    DialogComposables.AlertDialogContent(
		    title, message, onDismiss,
		    buttons, modifier, extraContent,
		    option, containerColor, titleColor,
		    textColor, composer, updateChangedFlags(changed or 1),
		    defaults
	    )
    }
}
