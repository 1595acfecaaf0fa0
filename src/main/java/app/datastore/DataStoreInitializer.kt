/*
 * Runs pending migration steps on the stored data, then blocks further updates and returns the
 * data, its hash and the current version.
 */
package app.datastore

class DataStoreInitializer(
    private val store: AppConstants,
    private val migration: AppConstants.Migration,
) {
    suspend operator fun invoke(): HomeViewModel {
        val mutex = Xj.c_2.a()
        val updater = zj.G_2()
        val holder = zj.K_2()
        holder.d = store.readData(true).data
        val dataStoreUpdater = DataStoreUpdater(mutex, updater, holder, store)

        // Each step gets an updater that shares holder, so later steps see earlier writes;
        // clearing steps keeps a second invoke from running them again.
        migration.steps?.forEach { it(dataStoreUpdater) }
        migration.steps = null

        // Once marked as initialized, further updateData calls are rejected.
        (mutex as Xj.b_2).d(null)
        try {
            updater.d = true
        } finally {
            mutex.f(null)
        }

        val data = holder.d
        // Null data gives a checksum of 0.
        val dataChecksum = data?.hashCode() ?: 0
        val version = store.versionSource().currentVersion()
        return HomeViewModel(data, dataChecksum, version)
    }
}
