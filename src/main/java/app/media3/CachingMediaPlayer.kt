/*
 * Wraps an ExoPlayer whose media sources read through a CacheDataSource over the given cache, with
 * HTTP as the upstream source, and adds a currentUri field. The player loops the current item and
 * logs its events.
 */
package app.media3

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.util.EventLogger

/**
 * Every Player member goes straight to the wrapped player. Only stop is overridden, so that
 * currentUri is cleared too.
 */
class CachingMediaPlayer private constructor(val player: ExoPlayer) : Player by player {
    /**
     * A public mutable field: this class never sets it, and only clears it in stop.
     */
    var currentUri: String? = null

    constructor(context: Context, cache: Cache) : this(
        ExoPlayer.Builder(context)
            .apply {
                val upstream =
                    DefaultMediaSourceFactory(
                        CacheDataSource.Factory()
                            .apply {
                                // Reads go to this cache first.
                                setCache(cache)
                                // Data the cache cannot supply is fetched over HTTP.
                                setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
                            }
                    )
                setMediaSourceFactory(upstream)
            }
            .build()
            .apply {
                // Repeats the current media item indefinitely.
                setRepeatMode(Player.REPEAT_MODE_ONE)
                // EventLogger writes player events to the log for debugging.
                addAnalyticsListener(EventLogger())
            }
    )

    override fun stop() {
        // Stops the wrapped player before currentUri is cleared.
        player.stop()
        currentUri = null
    }
}
