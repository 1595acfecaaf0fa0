/*
 * One language list entry with two display names and a code; every entry reports block id 1.
 */
package app.language

import app.compose.lists.BlockIdProvider

data class LanguageItem(
    val localizedName: String,
    val originalName: String,
    val code: String
) : BlockIdProvider {

    override val blockId: Int
        get() = 1
}
