/*
 * Pairs a prompt section with an audio URL as a serializable value.
 */
package app.prompt

import java.io.Serializable

data class Audio(
    val audioType: PromptSection,
    val url: String,
) : Serializable
