package app.screenrecorder

/**
 * The controller's two actions as functions: mode 0 opens the debug dialog, mode 1 builds the
 * dialog's sections.
 */
class DebugActionHandler<T>(
    private val controller: DebugMenuController,
    private val mode: Int
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (mode) {
        0 -> controller.showDebugDialog()
        else -> controller.createNotificationActions()
    } as T
}
