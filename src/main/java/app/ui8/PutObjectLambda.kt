/*
 * Puts an empty object under key and replaces any existing entry. The value argument is ignored,
 * and key must be non-null.
 */
package app.ui8

import androidx.compose.runtime.mutableStateMapOf

class PutObjectLambda(val objectValue: ConfigValue.ObjectValue) : (String?, String?) -> Unit {

    override fun invoke(key: String?, value: String?) {
        objectValue.entities[key!!] = ConfigValue.ObjectValue(mutableStateMapOf())
    }
}
