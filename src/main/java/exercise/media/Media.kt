/*
 * Refers to a media file and its duration. The path "silent" marks a silent entry.
 */
package exercise.media

data class Media(
    val filePath: String,
    val durationMillis: Long,
    val modificationSetting: ModificationSetting? = null
) {
    val isSilent: Boolean = filePath == "silent"

    companion object
}
