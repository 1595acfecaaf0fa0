package app.data.store

/**
 * The user facts the unlock analytics add to a purchase (UnlockAnalytics.logPurchase's
 * af_param_1..3): the experiment the user is in, the age in years and the BMI.
 */
data class UserProfile(
    val experiment: Experiment?,
    val age: Int?,
    val bmi: Double?,
) {
    data class Experiment(val key: String)
}
