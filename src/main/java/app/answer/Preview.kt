/*
 * Bundles the question image with its correct- and incorrect-result images, encoded by
 * PreviewSerializer.
 */
package app.answer

import app.navigation2.ImageData
import kotlinx.serialization.Serializable

@Serializable(with = PreviewSerializer::class)
data class Preview(
    val question: ImageData,
    val correctResult: ImageData,
    val incorrectResult: ImageData,
)
