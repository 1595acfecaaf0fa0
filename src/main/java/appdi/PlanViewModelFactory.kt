/*
 * Builds PlanViewModel for a finished plan's totals, resolving each dependency from the
 * application component when create is called.
 */
package appdi

import app.di.AppComponent
import app.plan3.PlanViewModel
import ui.complete.PlanStatsInfoModel

/** Builds the finished-plan screen's view model for the plan's totals, from the application graph. */
class PlanViewModelFactory(private val component: AppComponent) {
    /**
     * userProfileProviderProvider.get() is called twice, once for the view model and once for
     * FitnessLevelUpdater; the dispatcher comes from DispatcherProvider on the app module.
     */
    internal fun create(planStatsInfoModel: PlanStatsInfoModel): PlanViewModel =
        PlanViewModel(
            planStatsInfoModel,
            component.userProfileProviderProvider.get(),
            component.analyticsTrackerProvider.get(),
            app.plan2.FitnessLevelUpdater(
                component.workoutPlanSyncProvider.get(),
                component.userProfileProviderProvider.get(),
                component.updateUserInteractorProvider.get(),
            ),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
}
