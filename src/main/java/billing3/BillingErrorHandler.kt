/*
 * Handles a corrupted billing data store. It wraps the corruption in BillingDataStoreException and
 * passes it to cachedState when that is set. It then returns empty preferences, which become the
 * store's new contents.
 */
package billing3

import androidx.datastore.core.CorruptionException as c_2
import androidx.datastore.preferences.core.Preferences as g_2
import androidx.datastore.preferences.core.emptyPreferences
import app.ui6.cachedState

object BillingErrorHandler : Function1<c_2, g_2> {
    override fun invoke(ex: c_2): g_2 {
        val billingDataException = BillingDataStoreException(ex)
        cachedState?.invoke(billingDataException)
        return emptyPreferences()
    }
}
