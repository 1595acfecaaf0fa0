/*
 * Fetches every series tag, keeps those whose id is listed, and maps them.
 */
package app.series

import app.errors.SeriesTag
import app.level.SummaryMapper
import app.ui6.mapList
import practice.sync.SeriesRepository

class SeriesTagFilter(
    private val seriesRepository: SeriesRepository,
    private val seriesTagMapper: SummaryMapper
) {

    suspend fun filterSeriesByTagIds(tagIds: List<Int>): List<SeriesTag> =
        seriesTagMapper.mapList(
            seriesRepository.apiService.getSeriesTags(null).data
                .filter { tag -> tagIds.contains(tag.id) }
        )
}
