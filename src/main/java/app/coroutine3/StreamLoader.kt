package app.coroutine3

import app.coroutines3.UserRepository
import cleanup.DataCleaner

class StreamLoader(
    private val repository: UserRepository
) : DataCleaner() {
    override suspend fun clean() {
        // The repository source is reset before the base clean starts.
        repository.source.reset()
        super.clean()
    }

    override suspend fun execute() {
        repository.load()
    }
}
