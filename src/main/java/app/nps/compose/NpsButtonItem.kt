package app.nps.compose

import profile.ProfileFieldUpdater
import app.ui6.y3_2

/**
 * Lazy list item with a full-width button whose click is handled through [onClick].
 *
 * @property padding The size applied to the button's full-width modifier
 */
class NpsButtonItem(
    val padding: Float,
    /**
     * The [ProfileFieldUpdater] that handles the click.
     */
    val onClick: ProfileFieldUpdater,
) : yj.c_2 {

    /**
     * Renders the button item.
     *
     * @param scopeArg The lazy item scope
     * @param composerArg The Compose runtime composer
     * @param changedArg Internal Compose change tracking flags
     */
    override fun e(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Y.o_2
        val changed = changedArg as Int
        val composerImpl = composer as Y.p_2
        if (changed and 0x51 != 16 || !composerImpl.F()) {
            // The modifier is full width first, and then padding is applied through h.
            val modifier = androidx.compose.foundation.layout.r_2.h(androidx.compose.foundation.layout.r_2.f(k0.m_2.a, 1.0f), padding)
            composerImpl.Z(1371547052)
            val clickHandler = composerImpl.h(onClick)
            var clickHandlerRef = composerImpl.P()
            // The click lambda is created once and kept across recompositions. A new one is built
            // only when h reports that onClick changed.
            if (clickHandler or (clickHandlerRef == Y.n_2.a)) {
                clickHandlerRef = NpsActionLambda(onClick, 1)
                composerImpl.j0(clickHandlerRef)
            }
            val onButtonClick = clickHandlerRef as () -> Unit
            composerImpl.t(false)
            y3_2.b(modifier, onButtonClick, composerImpl, 0, 0)
        } else {
            composerImpl.T()
        }
        return Unit
    }
}
