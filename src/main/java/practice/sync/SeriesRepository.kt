/*
 * Loads workout series from the network through an in-memory filter cache and decides which
 * categories to request from the user's features. loadSubscribedCategories reads the first
 * non-null feature set, taken from debug-menu overrides or from the subscription session, and maps
 * it to workout categories. requestSeriesByFilters and getSeriesPage turn those categories into a
 * SeriesConfigRequest for fetchFilteredSeries. fetchFilteredSeries can reset the cached categories
 * before the cache's config loader runs. getSeriesPage then cuts a page out of the resulting id
 * list.
 */
package practice.sync

import app.config2.SeriesConfigRequest
import app.config2.WorkoutCategory
import app.debugmenu2.DebugMenuInterface
import app.debugmenu2.DebugMenuRepository
import app.onboarding11.Feature
import app.bootstrap.Bootstrap
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import network.SeriesApi
import series.SeriesCategory
import series.SeriesFilterController
import series.api.SeriesConfigApiModel
import app.user2.UserSubscriptionProvider
import series.api.SeriesHistoryApiModel

class SeriesRepository(
    internal val apiService: SeriesApi,
    internal val seriesInMemoryCache: SeriesFilterController,
    private val subscriptionManagerClient: UserSubscriptionProvider,
    private val debugMenuInterface: DebugMenuInterface,
    internal val gson: Gson
) {

    /**
     * It has no replay or extra buffer, so emit suspends until every current collector takes the
     * value, and a value emitted with no collector is lost.
     */
    internal val _eventFlow = MutableSharedFlow<Unit>()
    val eventFlow = _eventFlow.asSharedFlow()
    val cacheChanges get() = eventFlow // series4: the collection's name for it

    private val stateHolder = Bootstrap()

    /**
     * The network call is passed as a lambda, so filterState decides whether and when the request
     * runs.
     */
    suspend fun loadCachedSeries() =
        seriesInMemoryCache.filterState.load { apiService.getSeriesUsers() }

    suspend fun getSeriesPage(
        inProgressOnly: Boolean,
        offset: Int,
        count: Int
    ): List<Int> {

        // In-progress mode requests only IN_PROGRESS with popular kept. Otherwise every subscribed
        // category key goes into one filter, and an empty key list is sent as null. A null list
        // from either branch becomes an empty list.
        val foundSeries = if (inProgressOnly) {
            requestSeriesByFilters(
                false,
                SeriesCategory.IN_PROGRESS
            ).data.inProgressSeries
        } else {
            val categories = loadSubscribedCategories().map { it.key }
            fetchFilteredSeries(
                SeriesConfigRequest(SeriesConfigRequest.FilterEntry(categories.takeUnless { it.isEmpty() })),
                true
            ).data.allSeries
        } ?: listOf()


        // The range is clamped to the list. For example, with size 10, offset 8 and count 5: first
        // is 8, n is 13, last is 10, so two ids are returned.
        val first = if (offset < 0) 0 else minOf(offset, foundSeries.size)
        val n = offset + count
        val last = if (n > foundSeries.size) foundSeries.size else n

        return foundSeries.subList(first, last)
    }

    suspend fun requestSeriesByFilters(excludePopular: Boolean, vararg categories: SeriesCategory): SeriesConfigApiModel {
        val generalFilter = SeriesConfigRequest.FilterEntry(listOf(WorkoutCategory.GENERAL.key))
        // YOUR_SPECIAL reuses the general filter but swaps its feature types for the subscribed
        // categories other than GENERAL. In-progress clears the feature types. Each category not
        // passed is sent as null.
        val yourSpecialFilter = if (SeriesCategory.YOUR_SPECIAL in categories) {
            generalFilter.copy(
                featureTypes = loadSubscribedCategories()
                    .filter { it != WorkoutCategory.GENERAL }
                    .map { it.key }
            )
        } else null
        return fetchFilteredSeries(
            SeriesConfigRequest(
                special = yourSpecialFilter,
                inProgress = if (SeriesCategory.IN_PROGRESS in categories) generalFilter.copy(featureTypes = null) else null,
                trending = if (SeriesCategory.TRENDING in categories) generalFilter else null,
                popular = if (SeriesCategory.POPULAR in categories) generalFilter else null,
                recommended = if (SeriesCategory.RECOMMENDED in categories) generalFilter else null
            ),
            !excludePopular
        )
    }

    suspend fun fetchFilteredSeries(
        filterData: SeriesConfigRequest,
        includePopular: Boolean,
    ): SeriesConfigApiModel {
        // drops the cached series of every category except the popular one
        if (!includePopular) seriesInMemoryCache.selectCategories(*SeriesCategory.WITHOUT_POPULAR)
        // The loader receives the request together with a LoadPracticeDurationJob bound to this
        // repository, and its sections are wrapped in the API model.
        return SeriesConfigApiModel(
            seriesInMemoryCache.configCache.loadSections(filterData, LoadPracticeDurationJob(this))
        )
    }

    suspend fun loadSubscribedCategories(): List<WorkoutCategory> {
        // The cast requires the injected debug menu to be a DebugMenuRepository; any other
        // implementation throws ClassCastException here.
        val debugMenu = debugMenuInterface as DebugMenuRepository
        // features overridden in the debug menu take precedence over the subscribed ones
        val featuresFlow = if (debugMenu.isDebugMenuAvailable() && debugMenu.prefsManager.isDebugUserFeaturesEnabled()) {
            debugMenu.getDebugUserFeatures()
        } else {
            subscriptionManagerClient.getUserSession()
        }
        // first() suspends until the chosen flow emits a non-null feature set and uses only that
        // one.
        return featuresFlow
            .filterNotNull()
            .map { it.toList() }
            .first()
            .mapNotNull {
                when (it) {
                    Feature.SERIES -> WorkoutCategory.GENERAL
                    Feature.FACE -> WorkoutCategory.FACE
                    Feature.FAT_BURN -> WorkoutCategory.FAT_BURN
                    Feature.SEVENMIN -> WorkoutCategory.SEVENMIN
                    Feature.BELLY -> WorkoutCategory.BELLY
                    Feature.SOFA -> WorkoutCategory.SOFA
                    Feature.BREATHING -> WorkoutCategory.BREATHING
                    Feature.MEDITATION -> WorkoutCategory.MEDITATION
                    // Features with no workout category map to null and are dropped by mapNotNull.
                    // With no else branch, any new Feature value has to be placed here.
                    Feature.PLAN,
                    Feature.ALL_FEATURES,
                    Feature.MOTIVATION,
                    Feature.NUTRITION_FASTING,
                    Feature.NUTRITION_DIET,
                    Feature.HABIT_BUILDING,
                    Feature.ALL_GUIDES,
                    Feature.WORKOUT_BUILDER -> null
                }
            }
            .distinct()
    }

    /**
     * Only the response's data payload is returned.
     */
    suspend fun getSeriesById(seriesId: Int): SeriesHistoryApiModel {
        return apiService.getUserSeriesHistory(seriesId).data
    }

}
