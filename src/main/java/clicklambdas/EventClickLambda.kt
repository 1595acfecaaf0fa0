package clicklambdas

import ui.complete.FeedbackPresenter
import ui.complete.PlanStatsIdle

/** A click sending its screen's event: kind 11, the finished-plan screen's back icon (PlanStatsIdle). */
class EventClickLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onEvent: (FeedbackPresenter) -> Unit,
) : () -> Unit {
    override fun invoke() = onEvent(PlanStatsIdle)
}
