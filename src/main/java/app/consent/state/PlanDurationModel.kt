package app.consent.state

// complete3: the plan's totals (days with a workout, their duration and kcal) under the name WorkoutCompletion reads.
typealias PlanDurationModel = SolteBexStatistics
