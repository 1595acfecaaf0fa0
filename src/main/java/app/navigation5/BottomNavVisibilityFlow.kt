package app.navigation5

import navigation.BottomNavigationState

internal class BottomNavVisibilityFlow(private val viewModel: LaunchScreenViewModel)
{
	suspend operator fun invoke(
		first: Boolean,
		second: Boolean
	): BottomNavigationState
	{
		val featureFlags = viewModel.featureFlagsInteractor.getFeatureFlags()
		// This flag alone decides the two-tab layout. The other two values are passed through
		// unchanged.
		val isTwoTabs = featureFlags.separatePlanTab.isEnabled()

		return BottomNavigationState(first, second, isTwoTabs)
	}
}
