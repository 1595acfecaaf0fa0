/*
 * Fetches the background music list from the API service and returns its data items.
 */
package oblania.cache

import ui.BackgroundMusicApiModel

class FetchWorkoutSuspend(private val repository: OblaNiaRepository) {
    suspend fun run(): List<BackgroundMusicApiModel.Item> {
        return repository.apiService.getBackgroundMusic().data
    }
}
