package app.profile

import analytics.WebAnalytics
import app.onboarding11.WebUserAnalytics
import app.util3.Transformer

class SummaryMapper : Transformer<WebAnalytics, WebUserAnalytics> {
    /**
     * Copies the four fields one to one, with no conversion or defaults.
     */
    override fun transform(from: WebAnalytics): WebUserAnalytics {
        return WebUserAnalytics(
            totalCaloriesConsumption = from.totalCaloriesConsumption,
            totalCaloriesBurned = from.totalCaloriesBurned,
            isCaloriesInRecommendedRange = from.isCaloriesInRecommendedRange,
            totalWorkouts = from.totalWorkouts
        )
    }

}
