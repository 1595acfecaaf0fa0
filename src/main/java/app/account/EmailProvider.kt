/*
 * Builds a new MutableState holding the captured email each time it is invoked, for every kind
 * value.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class EmailProvider(
    private val currentEmail: String,
    private val kind: Int,
) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return when (kind) {
            0 -> mutableStateOf(currentEmail)
            else -> mutableStateOf(currentEmail)
        }
    }
}
