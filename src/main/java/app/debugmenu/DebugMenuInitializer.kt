package app.debugmenu

/**
 * The initializers of DebugMenuViewModel's lazies, by [index]: 0 the debug user features, 1 the
 * workout preview config (both as the debug-menu repository offers them), 2 the cached flow name.
 */
class DebugMenuInitializer(
    private val viewModel: DebugMenuViewModel,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> viewModel.debugMenuInterface.getDebugUserFeatures()
        1 -> viewModel.debugMenuInterface.getWorkoutPreviewConfig()
        else -> viewModel.cachedZenletoFlowName()
    }
}
