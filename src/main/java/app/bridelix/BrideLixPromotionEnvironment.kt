package app.bridelix

import app.nav.Environment2
import app.plan.SolteBexModelMapper
import app.plan2.SolteBexLoader
import app.plan4.SolteBexItem

/** What the first-workout promotion reads beside its interactors: the workout of the user's plan it shows. */
interface BrideLixPromotionEnvironment : Environment2 {
    suspend fun getSolteBexItem(): SolteBexItem?
}

/** Today's first workout of the user's plan as the plan screens show it; none without a today in the plan. */
internal class PlanPromotionEnvironment(private val solteBexLoader: SolteBexLoader) : BrideLixPromotionEnvironment {
    override suspend fun getSolteBexItem(): SolteBexItem? =
        SolteBexModelMapper().map(solteBexLoader.loadSolteBex(false), isGeneralMale = false)
            .days.firstOrNull { it.isToday }?.items?.firstOrNull()
}
