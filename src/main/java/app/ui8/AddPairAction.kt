package app.ui8

import Y.h0_2

class AddPairAction(
    private val holder: ConfigValue.ArrayValue
) : (String?, String?) -> Unit {
    /**
     * The key is not stored. The value must be non-null or the call throws. Each call appends a
     * new node, so repeats are kept.
     */
    override fun invoke(key: String?, value: String?) {
        val node = ConfigValue.PrimitiveValue(
            Y.w_2.D(
                value!!,
                h0_2.A
            )
        )
        holder.items.add(node)
    }
}
