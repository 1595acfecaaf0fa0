/*
 * Serializes DataStore Preferences by handing reads and writes to a delegate serializer, the stock
 * PreferencesSerializer by default. Any exception thrown while reading or writing is rethrown as a
 * CorruptionException that keeps the original as its cause.
 */
package core

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import okio.BufferedSink
import okio.BufferedSource
import java.io.IOException

class PreferencesDataStore(private val delegate: PreferencesSerializer = PreferencesSerializer) : OkioSerializer<Preferences> {
    override suspend fun readFrom(input: BufferedSource): Preferences {
        try {
            return delegate.readFrom(input)
        } catch (e: IOException) {
            // IOException is caught first to get its own message; every other Exception falls to
            // the next branch.
            throw CorruptionException("Error reading Preferences", e)
        } catch (e: Exception) {
            throw CorruptionException("Unexpected error reading Preferences", e)
        }
    }

    override suspend fun writeTo(state: Preferences, sink: BufferedSink) {
        try {
            // Write failures are reported as corruption too, with the same split between I/O and
            // other errors.
            delegate.writeTo(state, sink)
        } catch (e: IOException) {
            throw CorruptionException("Error writing Preferences", e)
        } catch (e: Exception) {
            throw CorruptionException("Unexpected error writing Preferences", e)
        }
    }

    /**
     * The default value is whatever the delegate supplies.
     */
    override val defaultValue: Preferences get() = delegate.defaultValue
}
