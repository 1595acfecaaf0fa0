/*
 * Converts a guide API model into a Guide, passing every field through unchanged in the positional
 * order the Guide constructor expects.
 */
package app.dradezo

import app.guide.Guide
import app.guides.GuideApiModel
import app.util3.Transformer

class CourseFinishMapper : Transformer<GuideApiModel, Guide> {

    override fun transform(from: GuideApiModel): Guide {
        return Guide(
            from.id,
            from.downloadUrl,
            from.internalName,
            from.isPurchased,
            from.name,
            from.preview,
            from.androidProduct
        )
    }
}
