/*
 * Removes the value from holder.items, ignoring the key.
 */
package app.ui8

class RemovePairAction(
    private val holder: ConfigValue.ArrayValue
) : (String, ConfigValue) -> Unit {
    override fun invoke(key: String, value: ConfigValue) {
        holder.items.remove(value)
    }
}
