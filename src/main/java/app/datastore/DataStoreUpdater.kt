/*
 * Applies one migration transform to the shared holder, writing to the store only when the result
 * differs, and refuses to run once initialization is flagged.
 */
package app.datastore

class DataStoreUpdater(
    private val transaction: Xj.a_2,
    private val initialization: zj.G_2,
    private val holder: zj.K_2,
    private val store: AppConstants,
) : InitializerApi {

    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        (transaction as Xj.b_2).d(null)
        try {
            if (initialization.d) {
                error("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val newData = transform(holder.d)
            // The store is written before holder is updated, so a failing write leaves holder at
            // its old value; a result equal to the current data skips the write.
            if (newData != holder.d) {
                store.write(newData, false)
                holder.d = newData
            }
            return holder.d
        } finally {
            transaction.f(null)
        }
    }
}
