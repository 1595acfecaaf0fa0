/*
 * Composable slot that draws one picker element inside the given scope, unless the flag check
 * allows it to skip.
 */
package app.picker

import F.u_2
import Y.o_2
import Y.p_2
import functions.ComposeSlotTriple
import k0.m_2
import app.graphics.geometry.o0_2

internal object ValuePickerContent : ComposeSlotTriple<u_2, o_2, Int, Unit> {
    override fun invoke(scope: u_2, composer: o_2, changed: Int) {
        // When bits 0xe of changed are empty, bit 4 or bit 2 is set from h(scope). For example,
        // changed = 0 with h true gives dirty = 4.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as p_2).h(scope)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs dirty masked by 0x5b to equal exactly 18 and F() to be true. dirty = 4
        // gives 0 and always draws.
        if ((dirty and 0x5b) == 18 && (composer as p_2).F()) {
            composer.T()
        } else {
            F.p_2.a(
                androidx.compose.foundation.a_2.b(scope.a(m_2.a), o0_2.c(452326901), o0_2.a),
                composer,
                0
            )
        }
    }
}
