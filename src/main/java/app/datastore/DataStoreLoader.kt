/*
 * Passes DataStoreSignal through the store's updates; the Nothing return type means load never
 * returns normally.
 */
package app.datastore

class DataStoreLoader(private val store: AppConstants) {
    suspend fun load(scope: Oj.E_2): Nothing {
        store.updates.d.d(DataStoreSignal)
    }
}
