/*
 * Groups twelve InstanceProvider values in one holder, several named like constructor parameters
 * of CacheWorkoutSeries and GeneratedWorkoutSeries. Every property is typed only as
 * InstanceProvider, so what each one yields is settled where it is read.
 */
package app.workout.complete

import inject.InstanceProvider

internal class WorkoutModuleDependencies(
    val seriesModuleInterface: InstanceProvider,
    val getCacheWorkoutInteractor: InstanceProvider,
    val getGeneratedWorkoutInteractor: InstanceProvider,
    val completePlanWorkoutInteractor: InstanceProvider,
    val getSolteBexInteractor: InstanceProvider,
    val getPlanStatisticsInteractor: InstanceProvider,
    val completeZenlaToInteractor: InstanceProvider,
    val analyticsManager: InstanceProvider,
    val clearWorkoutsHistoryCacheInteractor: InstanceProvider,
    val getFeatureFlagsInteractor: InstanceProvider,
    val getPlanWorkoutInteractor: InstanceProvider,
    val incrementActiveDaysInteractor: InstanceProvider,
)
