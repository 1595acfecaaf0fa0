/*
 * StateUpdateLambda is a single function type whose fixed case number picks one of many updates to
 * the one MutableState it holds. On each call it casts its argument to the type that case expects,
 * writes a value into state or derives a new value from the current one, and returns Unit. Case 26
 * is the exception and returns a content transform instead. A wrong argument type, or a state
 * holding an unexpected type, throws ClassCastException at the cast. Callers such as
 * EmailInputContent cast it to a narrower function type and remember it keyed on the state.
 */
package app.account

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.base.Navigable
import app.base.OnCheckYogaLevel
import app.base.YogaLevelState
import app.gender.ExperienceLevel
import app.navigation.PlanType
import app.navigation2.NavTab
import app.onboarding4.FeedbackReason
import app.consent.state.SolteBexSettings
import app.settings.items.SettingsEvent
import app.settings.items.SettingsState
import app.ui.profile.DeleteDialogType
import app.workout.feedback.WorkoutEvent
import app.workout.feedback.WorkoutFeedbackState
import java.time.LocalDate
import onboarding4.EnergyLevel
import onboarding4.YogaStyle
import planning.PlanEvent2
import planning.ObmeTiaV2State
import planning.UiElement

/**
 * The case is fixed at construction; any number outside 0 to 28 falls into the else branch, which
 * expects a YogaStyle.
 */
class StateUpdateLambda(
    val case: Int,
    val state: MutableState<Any?>
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        when (this.case) {
            0 -> {
                // This is the case EmailInputContent uses for its text field; a non-String
                // argument throws.
                state.value = p0 as String
                return Unit
            }
            1 -> {
                state.value = p0 as String
                return Unit
            }
            2 -> {
                // Copied into an array because ValueCallback here is typed to receive Array<Uri>.
                val uris = (p0 as List<Uri>).toTypedArray()
                val callback = state.value as ValueCallback<Array<Uri>>?
                callback?.onReceiveValue(uris)
                // Clearing after delivery means a later call finds null and delivers nothing,
                // because of the safe call above.
                state.value = null
                return Unit
            }
            3 -> {
                // The stored value may be null.
                state.value = p0 as ValueCallback<*>?
                return Unit
            }
            4 -> {
                state.value = p0 as EnergyLevel
                return Unit
            }
            5 -> {
                state.value = p0 as LocalDate
                return Unit
            }
            6 -> {
                val event = p0 as WorkoutEvent
                // ContinueEvent flips isSaving. Afterwards, feedback events fill secondFeedback
                // while isSaving is true and firstFeedback while it is false. Any other event
                // leaves state untouched.
                if (event == WorkoutEvent.ContinueEvent) {
                    val current = state.value as WorkoutFeedbackState
                    state.value = current.copy(isSaving = !current.isSaving)
                } else if (event is WorkoutEvent.WorkoutFeedbackEvent) {
                    val current = state.value as WorkoutFeedbackState
                    state.value = if (current.isSaving) {
                        current.copy(secondFeedback = event.feedback)
                    } else {
                        current.copy(firstFeedback = event.feedback)
                    }
                }
                return Unit
            }
            7 -> {
                val event = p0 as SettingsEvent
                // OnEmailClick hides the dialog, any OnClick event shows it, and other events
                // change nothing.
                if (event == SettingsEvent.OnEmailClick) {
                    state.value = (state.value as SettingsState).copy(isDialogVisible = false)
                } else if (event is SettingsEvent.OnClick) {
                    state.value = (state.value as SettingsState).copy(isDialogVisible = true)
                }
                return Unit
            }
            8 -> {
                state.value = p0 as DeleteDialogType
                return Unit
            }
            9 -> {
                state.value = p0 as FeedbackReason
                return Unit
            }
            10 -> {
                state.value = p0 as String
                return Unit
            }
            11 -> {
                // The float is wrapped without conversion, so 12f becomes 12.dp.
                state.value = Dp(p0 as Float)
                return Unit
            }
            12 -> {
                state.value = p0 as Float
                return Unit
            }
            13 -> {
                // Keeps the widest width seen so far
                val size = p0 as IntSize
                // The state must already hold a Number, or the cast throws. For example, a stored
                // 300 with width 280 stays 300, while width 320 replaces it.
                if (size.width > (state.value as Number).toInt()) {
                    state.value = size.width
                }
                return Unit
            }
            14 -> {
                state.value = p0 as String
                return Unit
            }
            15 -> {
                state.value = p0 as String
                return Unit
            }
            16 -> {
                val focus = p0 as FocusState
                // Only the focus flag is kept, not the whole FocusState.
                state.value = focus.isFocused
                return Unit
            }
            17 -> {
                state.value = p0 as PlanType
                return Unit
            }
            18 -> {
                state.value = p0 as Boolean
                return Unit
            }
            19 -> {
                val event = p0 as PlanEvent2
                // Events other than OnClickElement leave state unchanged.
                if (event is PlanEvent2.OnClickElement) {
                    // Each click cycles the chosen setting to its next value
                    when (event.element) {
                        UiElement.PlanActive -> {
                            val current = state.value as ObmeTiaV2State
                            state.value = current.copy(
                                plan = current.plan.copy(isActivePlan = !current.plan.isActivePlan)
                            )
                        }
                        UiElement.PlanType -> {
                            val current = state.value as ObmeTiaV2State
                            val entries = PlanType.entries
                            // Wraps around: ordinal plus one modulo the entry count, so with three
                            // entries the ordinals go 0, 1, 2, 0. The instructor is marked
                            // available only when the new type is CLASSIC.
                            val next = entries[(current.plan.planType.ordinal + 1) % entries.size]
                            state.value = current.copy(
                                plan = current.plan.copy(
                                    planType = next,
                                    instructor = current.plan.instructor.copy(
                                        isAvailable = next == PlanType.CLASSIC
                                    )
                                )
                            )
                        }
                        UiElement.PlanDuration -> {
                            val current = state.value as ObmeTiaV2State
                            // Same wrap-around cycling as the plan type, applied to plan duration.
                            val entries = SolteBexSettings.PlanDuration.entries
                            state.value = current.copy(
                                plan = current.plan.copy(
                                    planDuration = entries[(current.plan.planDuration.ordinal + 1) % entries.size]
                                )
                            )
                        }
                        UiElement.Level -> {
                            val current = state.value as ObmeTiaV2State
                            // Fitness level sits on the top-level state rather than on plan, but
                            // cycles the same way.
                            val entries = ExperienceLevel.entries
                            state.value = current.copy(
                                fitnessLevel = entries[(current.fitnessLevel.ordinal + 1) % entries.size]
                            )
                        }
                        UiElement.PracticeDuration -> {
                            val current = state.value as ObmeTiaV2State
                            val entries = SolteBexSettings.PracticeDuration.entries
                            state.value = current.copy(
                                plan = current.plan.copy(
                                    practiceDuration = entries[(current.plan.practiceDuration.ordinal + 1) % entries.size]
                                )
                            )
                        }
                        // TargetAreas clicks change nothing.
                        UiElement.TargetAreas -> {}
                        // Toggles instructor.isActive, unlike the PlanType branch, which sets
                        // isAvailable.
                        UiElement.Savasana -> {
                            val current = state.value as ObmeTiaV2State
                            state.value = current.copy(
                                plan = current.plan.copy(
                                    instructor = current.plan.instructor.copy(
                                        isActive = !current.plan.instructor.isActive
                                    )
                                )
                            )
                        }
                    }
                }
                return Unit
            }
            20 -> {
                // The argument is ignored; each call sets false.
                state.value = false
                return Unit
            }
            21 -> {
                val coordinates = p0 as LayoutCoordinates
                // Stores the full IntSize of the laid-out node.
                state.value = coordinates.size
                return Unit
            }
            22 -> {
                // Keeps only the height as an Int, dropping the width.
                state.value = (p0 as IntSize).height
                return Unit
            }
            23 -> {
                state.value = p0 as NavTab
                return Unit
            }
            24 -> {
                state.value = p0 as Boolean
                return Unit
            }
            25 -> {
                state.value = p0 as Int
                return Unit
            }
            26 -> {
                // State is read, not written. When true there is no animation; when false both
                // directions fade with a default tween.
                return if (state.value as Boolean) {
                    EnterTransition.None togetherWith ExitTransition.None
                } else {
                    fadeIn(animationSpec = tween()) togetherWith fadeOut(animationSpec = tween())
                }
            }
            27 -> {
                val event = p0 as Navigable
                // Only OnCheckYogaLevel events update yogaLevel; other Navigable events are
                // ignored.
                if (event is OnCheckYogaLevel) {
                    state.value = (state.value as YogaLevelState).copy(yogaLevel = event.yogaLevel)
                }
                return Unit
            }
            28 -> {
                // Parse failures store null: "42" stores 42, while "" or "12a" store null.
                state.value = (p0 as String).toIntOrNull()
                return Unit
            }
            else -> {
                // Catches every unlisted case number.
                state.value = p0 as YogaStyle
                return Unit
            }
        }
    }
}
