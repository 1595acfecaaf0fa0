package app.media3

import android.content.Context
import L9.a_2

/**
 * Database named "background_music"; all behaviour comes from the a_2 base class.
 */
class BackgroundMusicDatabase(context: Context) :
    a_2(context, "background_music")
