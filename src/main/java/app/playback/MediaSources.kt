/*
 * Builds a progressive media source for a local file, optionally clipped, that ExoPlayer reads
 * through the default data source stack.
 */
package app.playback

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import java.io.File

object MediaSources {

    @UnstableApi
    fun createMediaSource2(
        context: Context,
        filePath: String,
        clippingConfiguration: MediaItem.ClippingConfiguration?,
    ): MediaSource {
        val file = File(filePath)
        // Uri.fromFile gives a file: URI, so DefaultDataSource reads it from disk; the HTTP
        // factory and its user agent are used only for http or https URIs.
        val uri = Uri.fromFile(file)

        val httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setUserAgent("demo_player")
        }
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)


        // --- Create the Clipping MediaSource ---
        val mediaItem = MediaItem.Builder().setUri(uri).apply {
            // Without a clipping configuration the item covers the whole file.
            clippingConfiguration?.let {
                setClippingConfiguration(it)
            }

        }.build()

        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)
    }

}
