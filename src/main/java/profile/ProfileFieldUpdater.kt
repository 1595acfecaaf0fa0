/*
 * Routes a one-argument callback to a view model chosen by updateKind, so a single class can stand
 * behind many bound references. Each branch casts the receiver and the argument to the types that
 * branch expects, so a mismatched pair throws ClassCastException. Onboarding branches read the
 * current profile, build a changed copy and write it back with setProfile. Most other branches
 * pass the value straight to a view model's handleEvent. The debug-menu branches start coroutines
 * through launch instead of changing state directly.
 */
package profile

import app.countdown.TempPassLoginViewModel
import otp.OtpEvent
import app.dates.Pickable
import app.debugmenu.DebugMenuViewModel
import app.bridelix.BrideLixPromoViewModel
import app.gallatec.ProviderApi
import nps.feedback.FeedbackViewModel
import app.instructor.MeetInstructorViewModel
import app.instructor.model.MeetEvent
import app.login.LoginViewModel
import app.login2.LoginEvent
import marketing.promotion.MarketingPromotionViewModel
import app.marketing.promotion.model.ItemPoint
import app.mealplan.details.MealPlanningDetailsViewModel
import app.mealplan.details.model.PlanningDetailsPageActions
import app.mealplan.upgrade.UpgradeMealPlanViewModel
import app.mealplan.upgrade.model.PremiumMealPlanEvent
import app.nps.compose.SeriesPreviewViewModel
import app.feature2.ScreenEvent
import planning2.BrideLixPlanningViewModel
import app.practice.settings.ObmeTiaViewModel
import practice.PracticeAction
import app.reflect.BoundMethodReference
import app.reminder3.BrideLixReminderViewModel
import app.reminder.ReminderEvent
import app.selnoto.SelnoToViewModel
import app.selnoto.SeriesAction
import app.survey.EndSurveyPageViewModel
import app.survey.model.EndSurveyEvents
import app.viewmodel.launch
import measurement.HeightUnit
import onboarding6.OnboardingViewModel
import onboarding4.PlateauReason
import onboarding4.SnackType
import onboarding4.WaterIntake
import onboarding4.WeightGainReason
import onboarding4.WellnessGoal
import onboarding4.YogaStyle
import units2.MeasurementSystem
import java.time.LocalDate

/**
 * Bound function reference whose target on [receiver] is selected by [updateKind].
 */
class ProfileFieldUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val updateKind: Int,
) : BoundMethodReference(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {

    /**
     * Every updateKind outside 0 to 28 falls through to the final reminder branch rather than
     * failing.
     */
    override fun invoke(value: Any?) {
        when (updateKind) {
            0 -> {
                val reason = value as PlateauReason
                val vm = receiver as OnboardingViewModel
                // A null struggle set counts as empty, so the tap toggles: a reason already
                // present is removed and an absent one is added, for example {A} plus A gives {}
                // and {} plus A gives {A}.
                val currentStruggle = vm.getProfile().struggle ?: emptySet()
                val updatedStruggle = if (currentStruggle.contains(reason)) {
                    currentStruggle - reason
                } else {
                    currentStruggle + reason
                }
                vm.setProfile(vm.getProfile().copy(struggle = updatedStruggle))
            }
            1 -> {
                val itemPoint = value as ItemPoint
                val vm = receiver as MarketingPromotionViewModel
                vm.handleEvent(action = itemPoint)
            }
            2 -> {
                val action = value as SeriesAction
                val vm = receiver as SelnoToViewModel
                vm.handleEvent(action = action)
            }
            3 -> {
                val goal = value as WellnessGoal
                val vm = receiver as OnboardingViewModel
                // Tags are a list, so minus removes the first matching goal and plus appends it at
                // the end, which keeps the order in which goals were picked.
                val currentStruggle = vm.getProfile().tags ?: listOf()
                val updatedBadHabits = when {
                    currentStruggle.contains(goal) -> {
                        currentStruggle - goal
                    }

                    else -> {
                        currentStruggle.plus(goal)
                    }
                }
                vm.setProfile(vm.getProfile().copy(tags = updatedBadHabits))
            }
            4 -> {
                val openUrl = value as ProviderApi
                val vm = receiver as BrideLixPromoViewModel
                vm.handleEvent(event = openUrl)
            }
            5 -> {
                val startWorkout = value as Pickable
                val vm = receiver as BrideLixPlanningViewModel
                vm.handleEvent(action = startWorkout)
            }
            6 -> {
                val loginEvent = value as LoginEvent
                val vm = receiver as LoginViewModel
                vm.handleEvent(event = loginEvent)
            }
            7 -> {
                val snackType = value as SnackType
                val vm = receiver as OnboardingViewModel
                val currentStruggle = vm.getProfile().badHabits ?: emptySet()
                // Picking a selected snack type removes it, picking NONE replaces everything with
                // {NONE}, and picking any other type drops NONE first, so {NONE} followed by
                // another type gives just that type.
                val updatedBadHabits = when {
                    currentStruggle.contains(snackType) -> {
                        currentStruggle - snackType
                    }

                    snackType == SnackType.NONE -> {
                        setOf(snackType)
                    }

                    else -> {
                        currentStruggle.filter { it != SnackType.NONE }.toSet() + snackType
                    }
                }
                vm.setProfile(vm.getProfile().copy(badHabits = updatedBadHabits))
            }
            8 -> {
                val env = value as String
                val vm = receiver as DebugMenuViewModel
                // The environment is set before the reload starts, so the reloaded log sees the
                // new selection.
                vm.debugSettings.selectedEnvironment = env
                vm.launch { vm.reloadAppLogCoroutine() }
            }
            9 -> {
                // Any Number is accepted, and toInt drops a fractional part, so 2.9 becomes 2.
                val newCapacity = (value as Number).toInt()
                val vm = receiver as DebugMenuViewModel
                val update: suspend () -> Unit = { vm.updateFlagCoroutine(newCapacity) }
                // This update runs with showLoading enabled and is wrapped in runAndEmit, unlike
                // the plain launches in the neighbouring debug branches.
                vm.launch(showLoading = true) { vm.runAndEmit(update) }
            }
            10 -> {
                val enabled = value as Boolean
                val vm = receiver as DebugMenuViewModel
                vm.launch { vm.applyFlagCoroutine(enabled) }
            }
            11 -> {
                val enable = value as OtpEvent
                val vm = receiver as TempPassLoginViewModel
                vm.handleEvent(event = enable)
            }
            12 -> {
                val reasons = value as Set<WeightGainReason>
                val vm = receiver as OnboardingViewModel
                // If the last element in the set's iteration order is NONE_OF_THE_ABOVE or
                // MY_WEIGHT_IS_NORMAL, only that element is kept. Otherwise both of those are
                // removed, so {A, NONE_OF_THE_ABOVE} gives {NONE_OF_THE_ABOVE} and
                // {NONE_OF_THE_ABOVE, A} gives {A}. An empty set stays empty.
                val filteredReasons = reasons
                    .lastOrNull()
                    ?.takeIf { it == WeightGainReason.NONE_OF_THE_ABOVE || it == WeightGainReason.MY_WEIGHT_IS_NORMAL }
                    ?.let { setOf(it) }
                    ?: reasons
                        .filter { it != WeightGainReason.NONE_OF_THE_ABOVE && it != WeightGainReason.MY_WEIGHT_IS_NORMAL }
                        .toSet()
                vm.setProfile(vm.getProfile().copy(unfortunately = filteredReasons))
            }
            13 -> {
                val event = value as PremiumMealPlanEvent
                val vm = receiver as UpgradeMealPlanViewModel
                vm.handleEvent(event = event)
            }
            14 -> {
                val yogaStyle = value as YogaStyle
                val vm = receiver as OnboardingViewModel
                vm.setProfile(vm.getProfile().copy(branchType = yogaStyle))
            }
            15 -> {
                val event = value as PlanningDetailsPageActions
                val vm = receiver as MealPlanningDetailsViewModel
                vm.handleEvent(event = event)
            }
            16 -> {
                val age = (value as Number).toInt()
                val vm = receiver as OnboardingViewModel
                val today = LocalDate.now()
                // Only an age is known, so the birthday is set to January 1 of the current year
                // minus age. With an age of 30 in year Y, this stores January 1 of Y minus 30.
                val newBirthday = LocalDate.of(today.year - age, 1, 1)
                vm.setProfile(vm.getProfile().copy(birthday = newBirthday))
            }
            17 -> {
                val event = value as EndSurveyEvents
                val vm = receiver as EndSurveyPageViewModel
                vm.handleEvent(event)
            }
            18 -> {
                val event = value as MeetEvent
                val vm = receiver as MeetInstructorViewModel
                vm.handleEvent(event)
            }
            19 -> {
                val heightUnit = value as HeightUnit
                val vm = receiver as OnboardingViewModel
                vm.setProfile(
                    vm.getProfile().copy(
                        height = when (vm.getProfile().units!!) {
                            MeasurementSystem.METRIC -> heightUnit.toMetric()
                            MeasurementSystem.IMPERIAL -> heightUnit.toImperial()
                        }
                    )
                )
            }
            20 -> {
                val measurements = value as MeasurementSystem
                val vm = receiver as OnboardingViewModel
                // Cases 20, 22 and 24 behave the same: each passes the new system to setUnits
                // rather than copying the profile here.
                vm.setUnits(measurements)
            }
            21 -> {
                val isPaid = value as Boolean
                val vm = receiver as FeedbackViewModel
                // The params are replaced only when the flag actually changes, so repeating the
                // current value does not trigger an update.
                if (isPaid != vm.params.isPaid) {
                    vm.updateParams(vm.params.copy(isPaid = isPaid))
                }
            }
            22 -> {
                val measurements = value as MeasurementSystem
                val vm = receiver as OnboardingViewModel
                vm.setUnits(measurements)
            }
            23 -> {
                // The cast allows null, so this branch can clear the target weight as well as set
                // it.
                val targetWeight = value as Double?
                val vm = receiver as OnboardingViewModel
                vm.setProfile(vm.getProfile().copy(targetWeight = targetWeight))
            }
            24 -> {
                val measurements = value as MeasurementSystem
                val vm = receiver as OnboardingViewModel
                vm.setUnits(measurements)
            }
            25 -> {
                // Converting through Number accepts Int, Float or Double input and always stores a
                // Double.
                val weight = (value as Number).toDouble()
                val vm = receiver as OnboardingViewModel
                vm.setProfile(vm.getProfile().copy(weight = weight))
            }
            26 -> {
                val event = value as PracticeAction
                val vm = receiver as ObmeTiaViewModel
                vm.handleEvent(event)
            }
            27 -> {
                val event = value as ScreenEvent
                val vm = receiver as SeriesPreviewViewModel
                vm.handleEvent(action = event)
            }
            28 -> {
                val waterIntake = value as WaterIntake
                val vm = receiver as OnboardingViewModel
                vm.setProfile(vm.getProfile().copy(water = waterIntake))
            }
            else -> {
                // This is the fallback for every unlisted updateKind, so a wrong kind paired with
                // a non-reminder receiver fails here with ClassCastException.
                val event = value as ReminderEvent
                val vm = receiver as BrideLixReminderViewModel
                vm.handleEvent(action = event)
            }
        }
    }

}
