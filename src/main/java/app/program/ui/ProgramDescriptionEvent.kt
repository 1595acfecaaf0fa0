package app.program.ui

import app.program.ClosePressed
import app.program.ProgramMarker
import app.program.ScreenLoaded

/** welcome2: the series welcome's events under the names its screen (app.ui6.ComposeScreens5) sends them by. */
object ProgramDescriptionEvent {
    val ScreenOpened: ProgramMarker = ScreenLoaded
    val CloseClicked: ProgramMarker = ClosePressed
}
