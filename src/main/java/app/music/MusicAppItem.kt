package app.music

import android.graphics.drawable.Drawable

/** An installed music app as the music sheet lists it: the app, its label and its launcher icon. */
data class MusicAppItem(
    val app: MusicApp,
    val name: String,
    val icon: Drawable,
)
