/*
 * Removes key from the object. The value argument is ignored.
 */
package app.ui8

class RemoveEntryLambda(val objectValue: ConfigValue.ObjectValue) : (String, ConfigValue) -> Unit {

    override fun invoke(key: String, value: ConfigValue) {
        objectValue.entities.remove(key)
    }
}
