package app.debugmenu2

/**
 * The app-side environment the debug menu works on (UserSessionManager); the debug-menu code
 * casts it to the implementation for each action.
 */
interface AppStartupCallbacks
