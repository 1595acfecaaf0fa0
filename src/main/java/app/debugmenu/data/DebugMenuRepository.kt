package app.debugmenu.data

import kotlinx.coroutines.flow.Flow

/**
 * What the debug-menu controller reads from its view model: restart requests and whether an
 * action is in progress.
 */
interface DebugMenuRepository {
    val restartEvents: Flow<Unit>
    val progressTracker: ProgressTracker
}

interface ProgressTracker {
    fun inProgress(): Flow<Boolean>
}
