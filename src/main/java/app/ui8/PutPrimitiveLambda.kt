/*
 * Stores value as a primitive under key and replaces any existing entry. Both arguments must be
 * non-null.
 */
package app.ui8

import androidx.compose.runtime.mutableStateOf

class PutPrimitiveLambda(val objectValue: ConfigValue.ObjectValue) : (String?, String?) -> Unit {

    override fun invoke(key: String?, value: String?) {
        objectValue.entities[key!!] = ConfigValue.PrimitiveValue(mutableStateOf(value!!))
    }
}
