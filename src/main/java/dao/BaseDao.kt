package dao

/**
 * Base of the app's DAOs: insert ignores a row that is already there (-1), so upsert updates it then.
 */
abstract class BaseDao<T> {
    abstract suspend fun insert(obj: T): Long

    abstract suspend fun update(obj: T)

    open suspend fun upsert(obj: T) {
        if (insert(obj) == -1L) update(obj)
    }

    companion object {
        /** The base upsert, reached by DAOs whose own upsert wraps it in a transaction. */
        @JvmStatic
        suspend fun <T> defaultUpsert(dao: BaseDao<T>, obj: T) {
            if (dao.insert(obj) == -1L) dao.update(obj)
        }
    }
}
