package app.flows

import androidx.compose.runtime.snapshotFlow
import app.playback.ExoPlayerState

/** The player's Compose state as flows (each emits the current value, then every change). */
fun ExoPlayerState.positionFlow() = snapshotFlow { getPosition() }

fun ExoPlayerState.playbackStateFlow() = snapshotFlow { getPlaybackState() }

fun ExoPlayerState.videoSizeFlow() = snapshotFlow { getVideoSize() }

fun ExoPlayerState.errorFlow() = snapshotFlow { getError() }
