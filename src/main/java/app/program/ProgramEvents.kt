package app.program

/** The start button of the program description. */
data object ProgramStart : ProgramMarker

/** The program description was shown. */
data object ScreenLoaded : ProgramMarker

/** Back was pressed on the program description. */
data object BackPressed : ProgramMarker

/** The close button of the program description. */
data object ClosePressed : ProgramMarker
