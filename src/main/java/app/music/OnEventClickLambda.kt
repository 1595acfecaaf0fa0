/*
 * Zero-argument click handler that sends DismissMusicDialog to onEvent whatever its kind is.
 */
package app.music

class OnEventClickLambda(
    val onEvent: (MusicDialogEvent) -> Unit,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> onEvent(DismissMusicDialog)
            else -> onEvent(DismissMusicDialog)
        }
    }
}
