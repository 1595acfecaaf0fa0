package app.debugmenu3

/** What the Take Screenshots section acts on: the debug menu controller that holds the screen recorders. */
interface TakeScreenshotsActions
