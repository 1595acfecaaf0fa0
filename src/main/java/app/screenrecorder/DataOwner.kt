package app.screenrecorder

import app.debugmenu.data.DebugMenuRepository

/**
 * Holds the repository for the controller's start (kind 0) and stop (kind 1) observers.
 */
class DataOwner(val repository: DebugMenuRepository, val kind: Int)
