package app.coroutine3

import app.coroutines3.UserRepository
import app.usecase.DataCleaner

class StreamLoader(
    private val repository: UserRepository
) : DataCleaner() {
    override suspend fun run() {
        // The repository source is reset before the base run starts.
        repository.source.reset()
        super.run()
    }

    override suspend fun clean() {
        repository.load()
    }
}
