package app.ui

/**
 * Every variant makes the same call with ref, so variant only tells instances apart. Any value
 * above 2 falls into the last branch.
 */
class AnchorConstraint(val ref: l1.j_2, val variant: Int) : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        when (variant) {
            0 -> {
                val constrain = scope as l1.i_2
                constrain.a(ref)
            }
            1 -> {
                val constrain = scope as l1.i_2
                constrain.a(ref)
            }
            2 -> {
                val constrain = scope as l1.i_2
                constrain.a(ref)
            }
            else -> {
                val constrain = scope as l1.i_2
                constrain.a(ref)
            }
        }
    }
}
