@file:JvmName("PlaybackProgress")

package app.playback

/** How much of the current media item has played, from 0 to 1 (0 while its duration is unknown). */
fun PlaybackInfo.progress(): Float = if (duration > 0) position.toFloat() / duration else 0f
