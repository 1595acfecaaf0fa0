package series.api

import G8.b_2

/**
 * data is a list of full tag objects, so it may be empty.
 */
data class SeriesTagsResultApiModel(
    @b_2("data")
    val data: List<SeriesTagApiModel>
)
