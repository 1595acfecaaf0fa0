/*
 * One Function2 class serves five composables: invoke picks the callee by kind and passes the
 * stored payload, Modifier and change flags, plus the Composer it receives.
 */
package app.offers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.runtime.ComposableLambda
import app.training.WbPreviewArguments
import app.ui.ActionRunner
import app.ui.strings.UiText

// Re-invokes the composable selected by kind with the captured arguments.
internal class ScreenLambda(
    private val kind: Int,
    private val changed: Int,
    private val payload: Any,
    private val composer: Modifier,
    private val changedOther: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Shortcut for kind 0, which calls CloseDialogScreens with an ActionRunner payload.
     */
    constructor(changed: Int, onClose: ActionRunner, composer: Modifier, changedOther: Int) :
        this(0, changed, onClose, composer, changedOther)

    /**
     * Same fields as the primary constructor, with kind taken last.
     */
    constructor(payload: Any, changed: Int, composer: Modifier, changedOther: Int, kind: Int) :
        this(kind, changed, payload, composer, changedOther)

    /**
     * Takes a function payload, such as a retry callback or content lambda, with kind given last.
     */
    constructor(composer: Modifier, content: Function<*>, changed: Int, changedOther: Int, kind: Int) :
        this(kind, changed, content, composer, changedOther)

    /**
     * The composer parameter shadows the Modifier field, so this.composer is the Modifier and bare
     * composer is the Composer; kinds 0 and 3 and the fallback set the lowest bit of changedOther
     * and pass changed unchanged, while kinds 1 and 2 do the reverse.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // payload must have the type its branch casts to, or invoke throws ClassCastException; any
        // kind other than 0 to 3 calls PreviewText.
        when (kind) {
            0 -> CloseDialogScreens(
                this.changed,
                payload as ActionRunner,
                this.composer,
                composer,
                updateChangedFlags(changedOther or 1),
            )
            1 -> app.ui.common.ErrorWithRetry(
                this.composer,
                payload as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1),
                changedOther,
            )
            2 -> app.ui.common.ContentContainer(
                this.composer,
                payload as ComposableLambda,
                composer,
                updateChangedFlags(this.changed or 1),
                changedOther,
            )
            3 -> app.ui.common.ArgumentsScreen(
                payload as WbPreviewArguments,
                this.changed,
                this.composer,
                composer,
                updateChangedFlags(changedOther or 1),
            )
            else -> app.course.preview.PreviewText(
                payload as UiText,
                this.changed,
                this.composer,
                composer,
                updateChangedFlags(changedOther or 1),
            )
        }
    }
}
