/*
 * Syncs the A/B test repository's remote config at startup before running the base task, with an
 * empty execute.
 */
package sync

import abtest.flags.AbTestRepository
import app.startup.StartupTask

class RepositoryRefresher(
    private val repository: AbTestRepository,
) : StartupTask() {

    override suspend fun run() {
        repository.syncRemoteConfig()
        super.run()
    }

    override suspend fun execute() = Unit
}
