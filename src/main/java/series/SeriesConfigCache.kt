/*
 * Caches series id lists per section and filter, and loads only the sections missing from the
 * cache. loadSections splits the requested sections into cached and missing ones, then under the
 * mutex checks again, asks the receiver for the missing ones in a single request, stores the
 * answer through saveSections and rereads the cache. The result combines cached and newly loaded
 * lists; toSectionMap turns a request's non-null filter entries into the section map both methods
 * iterate.
 */
package series

import app.config2.SeriesConfigRequest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import practice.sync.LoadPracticeDurationJob
import series.SeriesConfigCache.SeriesConfigCacheKey.Section
import series.api.SeriesConfigApiModel

class SeriesConfigCache {

    /**
     * Serialises loading so that two callers missing the same sections do not both issue a
     * request.
     */
    val mutex = Mutex()

    data class SeriesConfigCacheKey(val section: Section, val filter: SeriesConfigRequest.FilterEntry) {
        enum class Section {
            ALL,
            SPECIAL,
            IN_PROGRESS,
            TRENDING,
            POPULAR,
            RECOMMENDED
        }
    }

    /**
     * Keyed by section and filter together, so one section with two different filters holds two
     * separate lists.
     */
    val cache: MutableMap<SeriesConfigCacheKey, List<Int>> = mutableMapOf()

    suspend fun loadSections(
        config: SeriesConfigRequest,
        configReceiver: LoadPracticeDurationJob
    ): SeriesConfigApiModel.SeriesConfigData {
        val existingSections = mutableMapOf<Section, List<Int>>()
        val sectionsToLoad = mutableMapOf<Section, SeriesConfigRequest.FilterEntry>()
        val configMap = config.toSectionMap()

        // Rebuilds both maps from scratch on each call; every requested section ends up in exactly
        // one of them.
        fun getExisting() {
            existingSections.clear()
            sectionsToLoad.clear()

            for ((section, entry) in configMap) {
                val key = SeriesConfigCacheKey(section, entry)
                val cached = cache[key]
                if (cached != null) {
                    existingSections[section] = cached
                } else {
                    sectionsToLoad[section] = entry
                }
            }
        }

        getExisting()

        if (sectionsToLoad.isNotEmpty()) {
            mutex.withLock {
                // Another caller may have filled the cache while waiting for the lock
                getExisting()

                if (sectionsToLoad.isNotEmpty()) {
                    // Only missing sections are non-null here. Example: if ALL is cached and
                    // TRENDING is not, the request carries just the trending entry.
                    val request = SeriesConfigRequest(
                        all = sectionsToLoad[Section.ALL],
                        special = sectionsToLoad[Section.SPECIAL],
                        inProgress = sectionsToLoad[Section.IN_PROGRESS],
                        trending = sectionsToLoad[Section.TRENDING],
                        popular = sectionsToLoad[Section.POPULAR],
                        recommended = sectionsToLoad[Section.RECOMMENDED]
                    )
                    val loadedSections = configReceiver(request)
                    saveSections(request, loadedSections)
                    // Rereads the cache so the freshly saved sections move into existingSections;
                    // a section the response left null stays missing and comes back as null.
                    getExisting()
                }
            }
        }

        // Sections not present in the config are null in the result.
        return SeriesConfigApiModel.SeriesConfigData(
            allSeries = existingSections[Section.ALL],
            recommendedSeries = existingSections[Section.RECOMMENDED],
            specialSeries = existingSections[Section.SPECIAL],
            inProgressSeries = existingSections[Section.IN_PROGRESS],
            trendingSeries = existingSections[Section.TRENDING],
            popularSeries = existingSections[Section.POPULAR]
        )
    }

    fun saveSections(config: SeriesConfigRequest, data: SeriesConfigApiModel.SeriesConfigData) {
        val configMap: Map<Section, SeriesConfigRequest.FilterEntry> = config.toSectionMap()
        val sectionsMap: Map<Section, List<Int>> = buildMap {
            data.allSeries?.let { put(Section.ALL, it) }
            data.specialSeries?.let { put(Section.SPECIAL, it) }
            data.inProgressSeries?.let { put(Section.IN_PROGRESS, it) }
            data.trendingSeries?.let { put(Section.TRENDING, it) }
            data.popularSeries?.let { put(Section.POPULAR, it) }
            data.recommendedSeries?.let { put(Section.RECOMMENDED, it) }
        }

        // A section is stored only when the request asked for it and the data holds a list for it;
        // any other section is skipped.
        for (section in Section.entries) {
            val key = configMap[section] ?: continue
            val series = sectionsMap[section] ?: continue
            cache[SeriesConfigCacheKey(section, key)] = series
        }
    }

    companion object {

        fun SeriesConfigRequest.toSectionMap(): Map<Section, SeriesConfigRequest.FilterEntry> = buildMap {
            all?.let { put(Section.ALL, it) }
            special?.let { put(Section.SPECIAL, it) }
            inProgress?.let { put(Section.IN_PROGRESS, it) }
            trending?.let { put(Section.TRENDING, it) }
            popular?.let { put(Section.POPULAR, it) }
            recommended?.let { put(Section.RECOMMENDED, it) }
        }
    }
}
