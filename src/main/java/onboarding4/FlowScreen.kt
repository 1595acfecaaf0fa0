/*
 * Pairs a flow's name with the screen data shown in that flow.
 */
package onboarding4

data class FlowScreen(
    val flowName: String,
    val screenData: ScreenData,
)
