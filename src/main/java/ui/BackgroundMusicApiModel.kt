/*
 * Gson model of a background music list; each item's audio_url field maps to url.
 */
package ui

import com.google.gson.annotations.SerializedName as b_2

data class BackgroundMusicApiModel(
    @b_2("data")
    val data: List<Item>,
) {
    data class Item(
        @b_2("id")
        val id: Int,
        @b_2("name")
        val name: String,
        @b_2("audio_url")
        val url: String,
    )
}
