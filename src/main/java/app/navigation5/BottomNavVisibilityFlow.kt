package app.navigation5

import app.navigation2.NavTab
import navigation.BottomNavigationTabConfig

internal class BottomNavVisibilityFlow(private val viewModel: LaunchScreenViewModel)
{
	suspend operator fun invoke(
		first: Boolean,
		second: Boolean
	): BottomNavigationTabConfig
	{
		val featureFlags = viewModel.getFeatureFlagsInteractor.getFeatureFlags()
		// This flag alone decides the two-tab layout. The other two values are passed through
		// unchanged.
		val isTwoTabs = featureFlags.separatePlanTab.isEnabled

		return bottomNavigationTabConfig(first, second, isTwoTabs)
	}
}

/**
 * The tabs in NavTab order: Home, History and Settings always; the workout builder (ZenlaTo) with
 * its feature; My plan in a tab of its own when the plan is separated and the user has the plan.
 */
internal fun bottomNavigationTabConfig(isPlanAvailable: Boolean, isZenlaToAvailable: Boolean, isTwoTabs: Boolean) =
	BottomNavigationTabConfig(
		NavTab.entries.filter { tab ->
			when (tab) {
				NavTab.ZenlaTo -> isZenlaToAvailable
				NavTab.MyPlan -> isTwoTabs && isPlanAvailable
				else -> true
			}
		}
	)
