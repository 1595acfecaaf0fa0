package app.music

import androidx.annotation.DrawableRes

/**
 * The music apps the player's music sheet offers to open (by package), each with its analytics key
 * and icon. No app's package, key or icon is named anywhere in the code or the resources, so no entry
 * is listed: the sheet's app row stays empty until they are known.
 */
enum class MusicApp(
    val applicationId: String,
    val analyticsKey: String,
    @DrawableRes val iconRes: Int,
)
