/*
 * Adapts a no-argument callback into an action: type 0 restarts the series, any other type
 * reloads.
 */
package app.selnoto

internal class EventCallback(
    private val onEvent: (SeriesAction) -> Unit,
    private val type: Int
) : () -> Unit {

    override fun invoke() = when(type) {
        0 -> onEvent(OnRestartSeries)
        else -> onEvent(OnReload)
    }
}
