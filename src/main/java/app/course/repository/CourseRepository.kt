/*
 * Caches purchased guides from GuidesApi behind a mutex: loadLessons fetches once and then reuses
 * the list, and saveLessons posts purchases and then clears the cache so the next load fetches
 * again.
 */
package app.course.repository

import app.guides.GuideApiModel
import app.guides.GuidesApi
import app.guides.PurchasedGuideRequest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CourseRepository(
    private val apiService: GuidesApi,
) {

    private val mutex = Mutex()

    @Volatile
    private var cachedLessons: List<GuideApiModel>? = null

    suspend fun saveLessons(lessons: List<String>) {
        mutex.withLock {
            apiService.postPurchasedGuides(PurchasedGuideRequest(lessons))
            // Not reached if the post throws, so the old cache stays.
            cachedLessons = null
        }
    }

    suspend fun loadLessons(): List<GuideApiModel> {

        // The lock is held across the network call, so concurrent loads wait and fetch only once.
        mutex.withLock {
            cachedLessons?.let {
                return it
            }
            val remoteLessons = apiService.getPurchasedGuides().data
            cachedLessons = remoteLessons
            return remoteLessons

        }

    }
}
