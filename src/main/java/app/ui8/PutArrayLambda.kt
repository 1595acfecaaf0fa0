/*
 * Puts an empty array under key and replaces any existing entry. The value argument is ignored,
 * and key must be non-null.
 */
package app.ui8

import androidx.compose.runtime.mutableStateListOf

class PutArrayLambda(val objectValue: ConfigValue.ObjectValue) : (String?, String?) -> Unit {

    override fun invoke(key: String?, value: String?) {
        objectValue.entities[key!!] = ConfigValue.ArrayValue(mutableStateListOf())
    }
}
