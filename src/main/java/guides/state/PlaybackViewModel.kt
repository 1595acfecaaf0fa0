package guides.state

/** Side effects of the guides screen. */
internal interface PlaybackViewModel : GuidesEffect
