package cleanup

/** One step of clearing the user's data on log-out or account deletion: [clean] runs [execute]. */
abstract class DataCleaner {
    open suspend fun clean() = execute()

    abstract suspend fun execute()
}
