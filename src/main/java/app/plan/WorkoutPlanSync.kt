/*
 * Keeps one cached workout plan and syncs it with the plan server. Every method that writes to the
 * cache takes the same mutex. Saving a workout, clearing the plan and changing personalisation
 * each drop the cache and reset a gate, so the next loadCurrentPlan reads the plan from the server
 * again. Loading fetches the plan, creating a standard one on a 404, then may adjust it by yoga
 * practice length and fetch it again.
 */
package app.plan

import app.bootstrap.Bootstrap
import app.network.ApiException
import app.soltebex.api.SolteBexApiModel
import app.soltebex.api.SolteBexSettingsApiModel
import app.workouts.WorkoutRepository
import java.time.Duration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import plan.api.PlanApi
import plan.request.AdjustPlanRequest
import plan.request.CompletePlanWorkoutRequest
import plan.request.GeneratePlanRequest

class WorkoutPlanSync(
    val apiService: PlanApi,
    private val workoutsRepository: WorkoutRepository,
) {
    /**
     * Null means the next loadCurrentPlan goes to the server.
     */
    private var currentPlan: SolteBexApiModel? = null
    val workoutCache = PlanWorkoutCache()
    private val mutex = Mutex()
    private val refreshGate = Bootstrap()
    private val syncGate = Bootstrap()

    suspend fun saveWorkout(dayNumber: Int, workoutId: Long?, duration: Duration, factKcal: Int, exercisesCount: Int, yogaType: String) {
        mutex.withLock {
            apiService.completeWorkout(
                CompletePlanWorkoutRequest(
                    factDuration = duration.seconds.toInt(),
                    factKcal = factKcal,
                    exercisesCount = exercisesCount,
                    yogaType = yogaType,
                    dayNumber = dayNumber,
                    workoutType = "general",
                    // -1 marks a missing workout id
                    workoutId = workoutId?.takeIf { it != -1L },
                ),
            )
            workoutsRepository.incrementCount()
            currentPlan = null
            syncGate.reset()
        }
    }

    suspend fun clearPlan() {
        mutex.withLock {
            currentPlan = null
            refreshGate.reset()
        }
    }

    suspend fun fetchPlan(type: PlanType) {
        mutex.withLock {
            // Caches the created plan directly, skipping the yoga adjustment that loadCurrentPlan
            // applies.
            currentPlan = apiService.createPlan(GeneratePlanRequest(type.key))
        }
    }

    // Returns and caches the plan after the yoga practice adjustment.
    suspend fun loadCurrentPlan(): SolteBexApiModel {
        // The mutex is not reentrant, so the helpers called here must not take it themselves.
        mutex.withLock {
            currentPlan?.let { return it }
            return chooseYogaPractice(fetchStandardPlan()).also { currentPlan = it }
        }
    }

    suspend fun fetchStandardPlan(): SolteBexApiModel = try {
        apiService.getPlan()
    } catch (e: ApiException) {
        // No plan yet: create a standard one and read it back. Any other error code propagates.
        if (e.code == 404) {
            apiService.createPlan(GeneratePlanRequest(PlanType.STANDARD_PLAN_TYPE.key))
            apiService.getPlan()
        } else {
            throw e
        }
    }

    suspend fun chooseYogaPractice(plan: SolteBexApiModel): SolteBexApiModel {
        val nextWorkoutDay = plan.days.first { it.dayNumber == plan.currentDay }
        if (nextWorkoutDay.completeWorkoutType == "general") {
            return plan
        }
        val yogaPractice = nextWorkoutDay.workouts.first { it.workoutType == "general" }
        // toMinutes truncates: 659 seconds gives 10 (short), 1259 gives 20 (medium), 1260 gives 21
        // (long).
        val yogaPracticeDuration = Duration.ofSeconds(yogaPractice.duration.toLong()).toMinutes()
        when (yogaPracticeDuration) {
            in 0..10 -> apiService.adjustPlan(AdjustPlanRequest("short_yoga_practice"))
            in 11..20 -> apiService.adjustPlan(AdjustPlanRequest("medium_yoga_practice"))
            else -> apiService.adjustPlan(AdjustPlanRequest("long_yoga_practice"))
        }
        // Reads the plan again so the caller gets the server's adjusted version.
        return fetchStandardPlan()
    }

    // The plan's settings as the server holds them.
    suspend fun getSolteBexSettings(): SolteBexSettingsApiModel = apiService.getPersonalisation()

    suspend fun replaceWorkout(settings: SolteBexSettingsApiModel) {
        mutex.withLock {
            apiService.updatePersonalisation(settings)
            currentPlan = null
            refreshGate.reset()
        }
    }
}
