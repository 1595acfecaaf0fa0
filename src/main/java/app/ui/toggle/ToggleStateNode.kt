package app.ui.toggle

import A.I_2
import A.y0_2
import E.l
import Q0.k_2
import Q0.n_2
import Q0.v_2
import R0.a_2

internal class ToggleStateNode(
    var toggleState: a_2,
    receiver: l,
    interactionSource: y0_2,
    enabled: Boolean,
    semanticsConfig: k_2,
    onClick: () -> Unit,
) : I_2(
        receiver,
        interactionSource,
        enabled,
        null,
        semanticsConfig,
        onClick,
    ) {
    /**
     * Passes toggleState to semantics as it is, with no mapping from a boolean as
     * CallbackToggleNode does.
     */
    override fun Y0(semantics: n_2) {
        v_2.B.a(semantics, toggleState)
    }
}
