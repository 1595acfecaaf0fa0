/*
 * Performs one read or write on a single state, chosen by mode. Modes 0 and 9 and any mode not
 * listed store false, and modes 8 and 10 store true. Mode 7 reads the state as a Boolean. The
 * other modes cast the held value to a function, list, provider or offset and return what they
 * build from it. ArcLayoutJob uses mode 0 to clear the flag that PointerChangeHandler checks.
 */
package app.ui.internal

class StateReader(
    val mode: Int,
    val value: Y.r0_2
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (mode) {
        0 -> {
            value.value = false
            Unit
        }
        1 -> {
            G.j_2(value.value as Function1<Any?, Any?>)
        }
        2 -> {
            H.k_2(value.value as Function1<Any?, Any?>)
        }
        3 -> {
            val all = value.value as List<*>
            // Keeps only entries whose e.d equals "composable". Every element must be a G3.j_2 for
            // the cast to pass.
            all.filter { (it as G3.j_2).e.d == "composable" }
        }
        4 -> {
            val provider = value.value as () -> Any?
            provider() as I.V_2
        }
        5 -> {
            val offset = value.value as q0.e_2
            val packedValue = offset.a
            q0.e_2(packedValue)
        }
        6 -> {
            val state: Y.A1_2? = value
            // The nullable cast lets a stored null come back as null instead of failing.
            state?.value as List<*>?
        }
        7 -> {
            value.value as Boolean
        }
        8 -> {
            value.value = true
            Unit
        }
        9 -> {
            value.value = false
            Unit
        }
        10 -> {
            value.value = true
            Unit
        }
        else -> {
            value.value = false
            Unit
        }
    }
}
