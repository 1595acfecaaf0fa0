package oblania.cache

class FetchWorkoutSuspend(private val repository: OblaNiaRepository) {
    suspend fun run(): BackgroundMusicApiModel {
        // Returns only the data payload of the background music response.
        return repository.apiService.getBackgroundMusic().data
    }
}
