package app.ui.toggle

import A.I_2
import A.b_2
import A.y0_2
import E.l
import Q0.k_2
import Q0.n_2
import Q0.v_2
import R0.a_2

internal class CallbackToggleNode(
    var checked: Boolean,
    receiver: l,
    interactionSource: y0_2,
    enabled: Boolean,
    semanticsConfig: k_2,
    var onCheckedChange: (Boolean) -> Unit,
) : I_2(
        receiver,
        interactionSource,
        enabled,
        null,
        semanticsConfig,
        {
            /**
             * A click asks for the opposite of the checked value.
             */
            onCheckedChange(!checked)
        },
    ) {
    val clickAction = b_2(this, 25)

    override fun Y0(semantics: n_2) {
        // Only On or Off is reported here, derived from the boolean checked flag.
        val state = if (checked) a_2.On else a_2.Off
        v_2.B.a(semantics, state)
    }
}
