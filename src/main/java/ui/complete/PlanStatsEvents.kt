package ui.complete

/** The finished-plan screen loads the user (sent by its view model at start). */
data object PlanStatsLoad : FeedbackPresenter

/** The finished-plan screen was shown. */
data object PlanStatsComplete : FeedbackPresenter

/** Leave the finished-plan screen. */
data object PlanStatsIdle : FeedbackPresenter

/** Start a new plan one fitness level up. */
data object PlanStatsNextLevel : FeedbackPresenter

/** Start a new plan at the same fitness level. */
data object PlanStatsSameLevel : FeedbackPresenter
