/*
 * Pairs a guide with its current GuideState and a file path.
 */
package app.guide

data class GuideItem(
    val guid: Guide,
    val state: GuideState,
    val filePath: String
)
