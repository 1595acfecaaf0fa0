/*
 * Copies a tag API model's id, service name and name into a SeriesTag, field for field.
 */
package app.level

import app.errors.SeriesTag
import app.util3.Transformer
import series.api.SeriesTagApiModel

class SummaryMapper : Transformer<SeriesTagApiModel, SeriesTag> {
    override fun transform(from: SeriesTagApiModel): SeriesTag {
        return SeriesTag(
            id = from.id,
            serviceName = from.serviceName,
            name = from.name
        )
    }
}
