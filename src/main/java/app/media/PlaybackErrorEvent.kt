package app.media

/** A playback failure as the video player reports it (VideoPlayer's error state). */
typealias PlaybackErrorEvent = androidx.media3.common.PlaybackException
