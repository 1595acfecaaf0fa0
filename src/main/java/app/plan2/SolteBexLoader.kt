/*
 * Builds the SolteBex screen model from the current workout plan. It optionally clears the cached
 * plan, loads the current plan, wraps it in PlanParams.Params to get a model, then derives the
 * current day, plan type, per-day workout lists, completion flag and yoga type before assembling
 * the result. String keys are matched against enum keys: an unknown plan type, style or instructor
 * falls back to a default, while an unknown focus zone, level or focus throws. The user profile is
 * read only for its gender.
 */
package app.plan2

import app.consent.state.SolteBex
import app.consent.state.SolteBexDay
import app.consent.state.SolteBexWorkout
import kotlinx.coroutines.flow.firstOrNull
import app.difficulty.PlanParams
import app.gender.BodyArea
import app.navigation.WorkoutStyle
import app.plan.PlanType
import app.plan.WorkoutPlanSync
import app.plan4.PlanStatus
import app.training.Difficulty
import app.training.InstructorType
import app.training.TrainingFocus
import app.user2.UserProfileProvider
import app.util2.DateFormats
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.TimeZone

class SolteBexLoader(
    private val solteBexRepository: WorkoutPlanSync,
    private val solteBexMapper: PlanParams,
    private val getUserInteractor: UserProfileProvider,
) {

    suspend fun loadSolteBex(
        resetCache: Boolean,
    ): SolteBex {

        // With resetCache, clearPlan runs before the plan is loaded below.
        if (resetCache) {
            solteBexRepository.clearPlan()
        }

        val planInfo =
            solteBexRepository.loadCurrentPlan()

        // A plan with no days fails here with IllegalArgumentException naming the plan id.
        require(planInfo.days.isNotEmpty()) {
            "plan with id ${planInfo.id} is empty"
        }

        // Takes the first emitted profile, which may be null, so gender may be null when passed to
        // resolveYogaType.
        val user =
            getUserInteractor.getUserProfile().firstOrNull()
        val gender = user?.gender

        val plan = PlanParams.Params(
            planInfo
        ).model

        // Last day whose relevant workout was completed today (local time)
        val currentDay =
            plan.days.findLast { day ->
                (day.workouts.find {
                    // A day's relevant workout is the one matching completeWorkoutType, else its
                    // first workout; a day with no workouts throws NoSuchElementException. The
                    // completion date is parsed as UTC and shifted to the device zone, so a
                    // completion at 23:30 UTC counts as tomorrow in a UTC+2 zone. If no day
                    // matches, plan.currentDay is used.
                    it.workoutType == day.completeWorkoutType
                } ?: day.workouts.first())
                    .completionDate
                    ?.let { dateTimeUtc ->
                        ZonedDateTime.parse(
                            dateTimeUtc,
                            DateFormats.dateTimeFormatter.withZone(
                                TimeZone.getTimeZone("UTC").toZoneId()
                            )
                        )
                            .withZoneSameInstant(TimeZone.getDefault().toZoneId())
                            .toLocalDateTime()
                    }
                    ?.toLocalDate() == LocalDate.now()
            }?.dayNumber
                ?: plan.currentDay

        // A missing or unknown plan type key falls back to STANDARD_PLAN_TYPE.
        val planType =
            plan.planType
                ?.let { planTypeKey ->
                    PlanType.values()
                        .firstOrNull {
                            it.key == planTypeKey
                        }
                }
                ?: PlanType.STANDARD_PLAN_TYPE

        // Days keep their order and count, but only workouts of type "general" are kept, so a
        // day's list can end up empty.
        val mappedDays =
            plan.days.map { day ->

                SolteBexDay(
                    number = day.dayNumber,
                    isCurrentDay =
                        day.dayNumber == currentDay,
                    workouts =
                        day.workouts.mapNotNull { item ->

                            if (item.workoutType != "general") {
                                return@mapNotNull null
                            }

                            // Finished depends only on a completion date; the actual duration and
                            // calories may still be null.
                            val isFinished =
                                item.completionDate != null

                            // A missing workoutId becomes -1, missing focus zones an empty set, a
                            // missing savasana 0 s and a missing warmUpEnabled false. A missing
                            // level or focus is compared as an empty string, and any unmatched key
                            // throws IllegalStateException, stopping the whole load. Only day 1 of
                            // a SHORT_PLAN_TYPE plan is marked as the short intro workout.
                            SolteBexWorkout(
                                id = item.workoutId ?: -1L,
                                previewUrl =
                                    item.preview,
                                status =
                                    if (!isFinished) {
                                        PlanStatus.New
                                    } else {
                                        // factDuration arrives in seconds and becomes a Duration
                                        // only when present.
                                        PlanStatus.Finished(
                                            factDuration =
                                                item.factDuration?.let { Duration.ofSeconds(it.toLong()) },
                                            factKcal =
                                                item.factKcal,
                                        )
                                    },
                                duration =
                                    Duration.ofSeconds(
                                        item.duration.toLong(),
                                    ),
                                problemZones =
                                    item.focusZones
                                        ?.map { zoneKey ->
                                            BodyArea.values()
                                                .firstOrNull { bodyArea ->
                                                    bodyArea.key == zoneKey
                                                }
                                                ?: error(
                                                    "unknown problem zone: $zoneKey"
                                                )
                                        }
                                        ?.toSet()
                                        ?: emptySet(),

                                difficulty =
                                    Difficulty.values()
                                        .firstOrNull { level ->
                                            level.key == (item.level ?: "")
                                        }
                                        ?: error(
                                            "unknown level ${item.level}, expected one of ${Difficulty.values().map { it.key }}"
                                        ),

                                focus =
                                    TrainingFocus.values()
                                        .firstOrNull { focus ->
                                            focus.key == (item.focus ?: "")
                                        }
                                        ?: error(
                                            "unknown focus ${item.focus}, expected one of ${TrainingFocus.values().map { it.key }}"
                                        ),

                                isShortIntroWorkout =
                                    day.dayNumber == 1 &&
                                            planType == PlanType.SHORT_PLAN_TYPE,

                                savasanaDuration =
                                    Duration.ofSeconds(
                                        item.savasanaDuration?.toLong() ?: 0L
                                    ),

                                warmUp =
                                    item.warmUpEnabled
                                        ?: false,
                            )
                        },
                )
            }

        // Completion is judged by the last day alone: the plan counts as completed when that day's
        // requireWorkout result is Finished. An empty day list would make last() throw.
        val finished =
            mappedDays.last()
                .requireWorkout()
                .status is PlanStatus.Finished

        // A missing or unknown style key falls back to CLASSIC.
        val baseFlow =
            WorkoutStyle.values()
                .firstOrNull { flow ->
                    flow.key == (plan.yogaType ?: "")
                }
                ?: WorkoutStyle.CLASSIC

        // A missing or unknown instructor key falls back to ANKE.
        val instructorType =
            plan.instructor
                ?.let { instructor ->
                    InstructorType.values()
                        .firstOrNull { item ->
                            item.key == instructor
                        }
                }
                ?: InstructorType.ANKE

        val yogaType =
            InstructorType.resolveYogaType(
                yogaType = baseFlow,
                instructor =
                    instructorType,
                gender = gender,
            )

        // currentDay is the derived day, while currentDayRaw keeps the plan's own value.
        // durationDays counts every day, including days whose workout lists were filtered empty.
        return SolteBex(
            id = plan.id,
            durationDays = plan.days.size,
            days = mappedDays,
            isCompleted = finished,
            currentDay = currentDay,
            currentDayRaw =
                plan.currentDay,
            zenveTec =
                yogaType,
            planType =
                planType,
        )
    }
}
