package app.common

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ClippingMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.SilenceMediaSource
import exercise.media.Media
import java.io.File

/**
 * A player source for a media file: silence of its duration for a silent track, else the file,
 * cut to its modification setting when it has one.
 */
fun Media.toMediaSource(context: Context): MediaSource {
    val source = if (isSilent) {
        SilenceMediaSource(durationMillis * 1000)
    } else {
        ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(MediaItem.fromUri(Uri.fromFile(File(filePath))))
    }
    val cut = modificationSetting ?: return source
    return ClippingMediaSource(source, cut.startMs * 1000, cut.endMs * 1000)
}

/**
 * The sources played one after another as a single item. A file's source must be given a placeholder
 * length (the concatenation refuses one without); its real length replaces it once the file is read.
 */
fun concatenateMediaSources(sources: List<MediaSource>): MediaSource =
    ConcatenatingMediaSource2.Builder()
        .apply { sources.forEach { add(it, if (it is ProgressiveMediaSource) 1_000L else C.TIME_UNSET) } }
        .build()
