package app.ui.toggle

import A.I_2
import A.y0_2
import E.l
import Q0.k_2
import Q0.n_2
import Q0.y_2

internal class CheckedNode(
    var checked: Boolean,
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
     * Semantics are built from the mutable checked field, so they follow its latest value.
     */
    override fun Y0(semantics: n_2) {
        y_2.h(semantics, checked)
    }
}
