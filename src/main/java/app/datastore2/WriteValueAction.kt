/*
 * Edit step that stores the mapped value under the accessor's key. It removes the key when the
 * value, or its mapping, is null.
 */
package app.datastore2

import androidx.datastore.preferences.core.MutablePreferences

internal class WriteValueAction(
    private val accessor: PreferenceAccessor<*>,
    private val value: Any?,
) {
    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        // The mapper is only ever called with non-null values.
        val encoded = value
            ?.let { accessor.mapper.write(it) }
        if (encoded == null) {
            accessor.remove(mutablePreferences)
        } else {
            mutablePreferences[accessor.key] = encoded
        }
    }
}
