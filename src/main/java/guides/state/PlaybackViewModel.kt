package guides.state

import app.mvi.SideEffect

/** Side effects of the guides screen. */
internal interface PlaybackViewModel : SideEffect
