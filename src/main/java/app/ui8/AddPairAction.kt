/*
 * Appends the value as a state-backed primitive node to the holder's items; the key is ignored,
 * and a null value throws.
 */
package app.ui8


class AddPairAction(
    private val holder: ConfigValue.ArrayValue
) : (String?, String?) -> Unit {
    override fun invoke(key: String?, value: String?) {
        val node = ConfigValue.PrimitiveValue(
            androidx.compose.runtime.mutableStateOf(
                value!!,
                androidx.compose.runtime.structuralEqualityPolicy()
            )
        )
        holder.items.add(node)
    }
}
