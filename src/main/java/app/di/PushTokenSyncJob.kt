/*
 * Caches the Firebase installation id in the app preferences. The id is fetched and written only
 * while the stored value is empty, so later runs skip the lookup.
 */
package app.di

import app.datastore2.readOrDefault
import app.datastore2.writeValue
import com.google.firebase.installations.FirebaseInstallations
import com.bralerio.YogaApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class PushTokenSyncJob(private val app: YogaApp) {

    // Stores the Firebase installation id once, if none is saved yet.
    suspend operator fun invoke(scope: CoroutineScope) {
        if (app.appPreferences.firebaseInstallationsId.readOrDefault().isEmpty()) {
            val firebaseInstallationsId =
                FirebaseInstallations.getInstance().id.await()
            app.appPreferences.firebaseInstallationsId.writeValue(firebaseInstallationsId)
        }
    }
}
