package app.debugmenu.component

/**
 * Marks the debug-menu controller of an activity.
 */
interface DebugMenuComponent
