package app.media3

import android.content.Context

/**
 * Database named "background_music"; all behaviour comes from the MediaCacheFolder base class.
 */
class BackgroundMusicDatabase(context: Context) :
    MediaCacheFolder(context, "background_music")
