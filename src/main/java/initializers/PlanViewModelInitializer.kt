package initializers

import androidx.lifecycle.viewmodel.CreationExtras
import app.plan3.PlanViewModel
import appdi.PlanViewModelFactory
import ui.complete.PlanStatsInfoModel

/** The view model initializer of the finished-plan screen (kind 14): its view model from [factory] for [planInfo]. */
internal class PlanViewModelInitializer(
    private val factory: PlanViewModelFactory,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val planInfo: PlanStatsInfoModel,
) : (CreationExtras) -> PlanViewModel {
    override fun invoke(extras: CreationExtras): PlanViewModel = factory.create(planInfo)
}
