/*
 * Routes one-argument callbacks from screens to their view models, with the action chosen by the
 * integer kind fixed at construction. Each invoke casts both the bound receiver and the argument
 * to the types its kind expects, so a mismatched pair fails with ClassCastException. Most kinds
 * pass an event to an onEvent or handleEvent method and return Unit. Others edit view-model state
 * directly, launch coroutines through ViewModelLaunch, update a pull offset and return the part
 * consumed, or decide how focus enters or leaves an embedded Android view and return a
 * FocusRequester.
 */
package app.guides3

import analytics.AnalyticsManager
import android.os.Build
import android.os.VibrationEffect
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.focus.FocusRequester
import app.activity2.ActivityStatisticsViewModel
import app.consent.SignUpEmailViewModel
import app.consent.SubmitConsentCoroutine
import app.consent.VerifyEmailCoroutine
import app.consent2.MainScreenViewModel
import app.contract2.ContractScope
import app.course.player.VideoPlayerViewModel
import app.course.player2.PlayerEvent
import app.lorlemex.CourseFinishViewModel
import app.welbevio.CoursePreviewViewModel
import app.dispatch.Event
import bridelix.preview.BrideLixPreviewEvent
import app.guides.state.GuidesEvent
import app.history.events.HistoryEvent
import app.home2.HomeEvent
import app.music.MusicDialogEvent
import app.music.MusicSettingsViewModel
import onboarding6.OnboardingViewModel
import onboarding6.ShowErrorTask
import app.onboarding8.StartViewModel
import app.plan.ui.ObmeTiaViewModel
import app.plan.ui2.PlanScreenViewModel
import app.plan5.PlanEvent
import app.plan6.ContractViewModel
import app.training.Difficulty
import app.training.InstructorType
import app.training.ZenlaToSettings
import app.error.ErrorState
import app.ui5.VideoViewModel
import app.ui6.NodeOwners
import app.workout.player.PlayerEvent2
import app.workout.preview.CyvoFenViewModel
import app.zenvetec.ZenveTecEvent
import com.google.firebase.messaging.VibrationEffects
import com.bralerio.onboarding.ui.wellfunnel.WellfunnelError
import focus.FocusDirectionHolder
import focus.FocusDirectionKt
import interop.FocusHelpers
import interop.FocusTargetHolder
import java.time.Duration
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.pow
import kotlinx.collections.immutable.toPersistentSet
import launching.ViewModelLaunch
import picker.SelectedState
import course.preview.ScreenAction
import pulling.FloatStateHolder
import onboarding4.ExperienceDuration
import onboarding4.PainArea
import quiz.ProblemZoneB
import app.util2.CommonUtils
import zenlato.ZenlaToViewModel
import app.compose.lambda.ZenveTecViewModel

/**
 * A function reference whose receiver is the object every branch casts and acts on, so the
 * receiver and kind must be chosen as a matching pair.
 */
class CallbackDispatcher(
	arity: Int,
	receiver: Any?,
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int,
	val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
	/**
	 * Returns a Float for kind 9 and a FocusRequester for kind 28 and for every kind not listed,
	 * since those fall into the else branch; all other kinds return Unit.
	 */
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> {
			val event = p1 as GuidesEvent
			(receiver as PaywallViewModel).onEvent(event)
			Unit
		}
		1 -> {
			val event = p1 as ErrorState
			(receiver as CourseFinishViewModel).onEvent(event)
			Unit
		}
		2 -> {
			val event = p1 as BrideLixPreviewEvent
			(receiver as CyvoFenViewModel).onEvent(event)
			Unit
		}
		3 -> {
			val event = p1 as MusicDialogEvent
			(receiver as MusicSettingsViewModel).onEvent(event)
			Unit
		}
		4 -> {
			val granted = p1 as Boolean
			val viewModel = receiver as SignUpEmailViewModel
			// The consent choice is submitted by launching SubmitConsentCoroutine, and the
			// returned job is not kept.
			ViewModelLaunch.launch(
				viewModel,
				null,
				true,
				null,
				SubmitConsentCoroutine(viewModel, granted, null),
				5
			)
			Unit
		}
		5 -> {
			val raw = p1 as String
			val viewModel = receiver as SignUpEmailViewModel
			val email = raw.trim()
			val isValid = CommonUtils.isValidEmail(email)
			val logEvent1 = viewModel.isValidEmailState
			val value2 = isValid
			logEvent1.value = value2
			viewModel.emailState.value = email
			val job = viewModel.validationJob
			// The job from an earlier call is cancelled before this call decides whether to start
			// another.
			job?.cancel(null)
			if (isValid) {
				val logEvent = viewModel.isLoadingState
				val value = false
				logEvent.value = value
			} else {
				// The job is stored so that the next call can cancel it.
				viewModel.validationJob = ViewModelLaunch.launch(
					viewModel,
					null,
					false,
					null,
					VerifyEmailCoroutine(viewModel, null),
					7
				)
			}
			Unit
		}
		6 -> {
			val event = p1 as PlayerEvent2
			(receiver as VideoViewModel).handleEvent(event)
			Unit
		}
		7 -> {
			val event = p1 as PlayerEvent2
			(receiver as VideoViewModel).handleEvent(event)
			Unit
		}
		8 -> {
			val event = p1 as ScreenAction
			(receiver as CoursePreviewViewModel).onEvent(event)
			Unit
		}
		9 -> {
			// Applies a pull delta and returns the part of it that was consumed
			val dy = (p1 as Number).toFloat()
			val holder = receiver as FloatStateHolder
			// While a refresh runs, the delta is ignored and 0 is reported as consumed, so both
			// offsets stay as they were.
			if (holder.isRefreshing()) {
				0.0f
			} else {
				val offsetState = holder.pulledDistance
				// The pulled distance never drops below zero, so the amount consumed can be
				// smaller than dy: with 10 pulled and dy of -30, the distance becomes 0 and -10 is
				// returned.
				val newOffset = (offsetState.floatValue + dy).coerceAtLeast(0.0f)
				val consumed = newOffset - offsetState.floatValue
				offsetState.floatValue = newOffset
				val posY = holder.adjustedDistance()
				val maxOffsetState = holder.threshold
				val maxOffset: Float
				// Up to the threshold, the displayed position follows the adjusted distance one to
				// one.
				if (posY <= maxOffsetState.floatValue) {
					maxOffset = holder.adjustedDistance()
				} else {
					// Past the threshold the overshoot is damped. With a threshold of 100 and an
					// adjusted distance of 150, scaleFactor is 1.5, progress is 0.5, dampProgress
					// is 0.4375 and the position is 143.75. Because progress is capped at 2, where
					// dampProgress reaches 1, the position never goes above twice the threshold.
					val scaleFactor = Math.abs(holder.adjustedDistance() / maxOffsetState.floatValue)
					val progress = (scaleFactor - 1.0f).coerceAtLeast(0.0f).coerceAtMost(2.0f)
					val dampProgress = progress - progress.pow(2) / 4
					maxOffset = maxOffsetState.floatValue * dampProgress + maxOffsetState.floatValue
				}
				holder.position.floatValue = maxOffset
				consumed
			}
		}
		10 -> {
			val event = p1 as PlanEvent
			(receiver as ObmeTiaViewModel).handleEvent(event)
			Unit
		}
		11 -> {
			val isChecked = p1 as Boolean
			val viewModel = receiver as OnboardingViewModel
			// Stores the new checkbox value in the onboarding state, then logs the click with that
			// value as a parameter.
			val updatedUser = viewModel.currentState().copy(
				policyConsent = isChecked
			)
			viewModel.updateState(updatedUser)
			val params = mapOf("policy_consent" to isChecked)
			val logEvent = viewModel.analytics
			val eventName = "policy_consent__checkbox_policy_consent__click"
			AnalyticsManager.logEvent(logEvent, eventName, params, 4)
			Unit
		}
		12 -> {
			val event = p1 as PlayerEvent
			(receiver as VideoPlayerViewModel).onEvent(event)
			Unit
		}
		13 -> {
			val zone = p1 as ProblemZoneB
			val viewModel = receiver as OnboardingViewModel
			var zones: List<ProblemZoneB> = viewModel.currentState().problemZones ?: emptyList()
			// Tapping a selected zone removes it. Choosing "whole_body" replaces all other zones,
			// and choosing any other zone adds it and drops "whole_body". Through this path,
			// "whole_body" is never stored together with another zone; for example, [whole_body]
			// plus arms gives [arms]. A null list counts as empty.
			zones = if (zone in zones) {
				zones - zone
			} else if (zone.key == "whole_body") {
				listOf(zone)
			} else {
				(zones + zone).filterNot { it.key == "whole_body" }
			}
			val updatedUser = viewModel.currentState().copy(
				problemZones = zones
			)
			viewModel.updateState(updatedUser)
			Unit
		}
		14 -> {
			val event = p1 as HomeEvent
			(receiver as MainScreenViewModel).onEvent(event)
			Unit
		}
		15 -> {
			val event = p1 as Event
			(receiver as PlanScreenViewModel).onEvent(event)
			Unit
		}
		16 -> {
			val error = p1 as WellfunnelError
			val viewModel = receiver as OnboardingViewModel
			ViewModelLaunch.launch(
				viewModel,
				null,
				false,
				null,
				ShowErrorTask(viewModel, error, null),
				7
			)
			Unit
		}
		17 -> {
			val event = p1 as HistoryEvent
			(receiver as ActivityStatisticsViewModel).onEvent(event)
			Unit
		}
		18 -> {
			val painArea = p1 as PainArea
			val viewModel = receiver as OnboardingViewModel
			val areas: Set<PainArea> = viewModel.getProfile().sensitiveZones ?: emptySet()
			// Follows the same toggle rule as problem zones, with NONE as the exclusive choice.
			// Selecting NONE clears every other area, and adding any area removes NONE. A null set
			// counts as empty.
			val updatedAreas = if (painArea in areas) {
				areas - painArea
			} else if (painArea == PainArea.NONE) {
				setOf(PainArea.NONE)
			} else {
				areas.filter { it != PainArea.NONE }.toSet() + painArea
			}
			val updatedUser = viewModel.getProfile().copy(
				sensitiveZones = updatedAreas.toPersistentSet()
			)
			viewModel.setProfile(updatedUser)
			Unit
		}
		19 -> {
			val duration = p1 as ExperienceDuration
			val viewModel = receiver as OnboardingViewModel
			val updatedUser = viewModel.getProfile().copy(
				sensitiveZonesDuration = duration
			)
			viewModel.setProfile(updatedUser)
			Unit
		}
		20 -> {
			val event = p1 as ZenveTecEvent
			(receiver as ZenveTecViewModel).onEvent(event)
			Unit
		}
		21 -> {
			val event = p1 as ZenveTecEvent
			(receiver as ZenveTecViewModel).onEvent(event)
			Unit
		}
		22 -> {
			val isOpen = p1 as Boolean
			val viewModel = receiver as StartViewModel
			viewModel.isOpenState.value = isOpen
			Unit
		}
		23 -> {
			val event = p1 as ContractScope
			(receiver as ContractViewModel).onEvent(event)
			Unit
		}
		24 -> {
			val difficulty = p1 as Difficulty
			val viewModel = receiver as ZenlaToViewModel
			// A new difficulty is dropped while the loading tracker reports loading, or when no
			// settings exist yet. Kinds 25 and 26 use the same guard for instructor and minTime.
			val isLoading = viewModel.loadingTracker.isLoading().value as Boolean
			if (!isLoading) {
				val settingsState = viewModel.settingsState
				val currentSettings = settingsState.value as ZenlaToSettings?
				if (currentSettings != null) {
					val updatedSettings = currentSettings.copy(
						difficulty = difficulty
					)
					settingsState.value = updatedSettings
				}
			}
			Unit
		}
		25 -> {
			val instructor = p1 as InstructorType
			val viewModel = receiver as ZenlaToViewModel
			val isLoading = viewModel.loadingTracker.isLoading().value as Boolean
			if (!isLoading) {
				val settingsState = viewModel.settingsState
				val currentSettings = settingsState.value as ZenlaToSettings?
				if (currentSettings != null) {
					val updatedSettings = currentSettings.copy(
						instructor = instructor
					)
					settingsState.value = updatedSettings
				}
			}
			Unit
		}
		26 -> {
			val minutes = (p1 as Number).toInt()
			val viewModel = receiver as ZenlaToViewModel
			val isLoading = viewModel.loadingTracker.isLoading().value as Boolean
			if (!isLoading) {
				val settingsState = viewModel.settingsState
				val currentSettings = settingsState.value as ZenlaToSettings?
				if (currentSettings != null) {
					val updatedSettings = currentSettings.copy(
						minTime = Duration.ofMinutes(minutes.toLong())
					)
					settingsState.value = updatedSettings
				}
			}
			Unit
		}
		27 -> {
			val minutes = (p1 as Number).toInt()
			val viewModel = receiver as ZenlaToViewModel
			val currentTime = viewModel.timePicker.selected.value as SelectedState?
			if (currentTime == null || minutes != currentTime.minutes) {
				// API 29 and later use a predefined effect. Earlier versions play a 25 ms one-shot
				// at the default amplitude.
				if (Build.VERSION.SDK_INT >= 29) {
					val vibrator = viewModel.vibrator
					val effect = VibrationEffects.createPredefined()
					vibrator.vibrate(effect)
				} else {
					val vibrator = viewModel.vibrator
					val effect = VibrationEffect.createOneShot(25L, -1)
					vibrator.vibrate(effect)
				}
				// The haptic tick plays even while loading; only the maxTime update is skipped
				// then.
				val isLoading = viewModel.loadingTracker.isLoading().value as Boolean
				if (!isLoading) {
					val settingsState = viewModel.settingsState
					val currentSettings = settingsState.value as ZenlaToSettings?
					if (currentSettings != null) {
						val updatedSettings = currentSettings.copy(
							maxTime = Duration.ofMinutes(minutes.toLong())
						)
						settingsState.value = updatedSettings
					}
				}
			}
			Unit
		}
		28 -> {
			// Moves focus into the embedded view when entering it
			val holder = p1 as FocusDirectionHolder
			val direction = holder.value
			val focusTarget = receiver as FocusTargetHolder
			val focusView = FocusHelpers.embeddedView(focusTarget)
			// If the embedded view or one of its descendants already has focus, entry goes ahead
			// with Default and no request is made.
			val result = if (focusView.isFocused || focusView.hasFocus()) {
				FocusRequester.Default
			} else {
				val focusOwner = NodeOwners.requireOwner(focusTarget).focusOwner
				val hostView = NodeOwners.requireOwner(focusTarget) as View
				// Otherwise focus is requested on the embedded view in the matching Android
				// direction, starting from the rectangle given by FocusHelpers.focusedRect. A
				// refused request gives Cancel.
				val canFocus = FocusDirectionKt.requestInteropFocus(
					focusView,
					FocusDirectionKt.toAndroidDirection(direction),
					FocusHelpers.focusedRect(focusOwner, hostView, focusView)
				)
				if (canFocus) FocusRequester.Default else FocusRequester.Cancel
			}
			result
		}
		else -> {
			// Moves focus out of the embedded view, or keeps it inside when a next child is found
			val holder = p1 as FocusDirectionHolder
			val direction = holder.value
			val focusTarget = receiver as FocusTargetHolder
			val focusView = FocusHelpers.embeddedView(focusTarget)
			val result = when {
				// With no focus inside the embedded view there is nothing to leave, so Default
				// lets the exit continue.
				!focusView.hasFocus() -> {
					FocusRequester.Default
				}
				else -> {
					val focusOwner = NodeOwners.requireOwner(focusTarget).focusOwner
					val hostView = NodeOwners.requireOwner(focusTarget) as View
					val view = focusView as? ViewGroup
					when {
						// A view that is not a group has no children to move between, so focus
						// returns to the host view. A refusal from the host throws.
						view == null -> {
							val success = hostView.requestFocus()
							if (success) FocusRequester.Default else throw IllegalStateException("host view did not take focus")
						}
						else -> {
							val nextRect = FocusHelpers.focusedRect(focusOwner, hostView, focusView)
							// A direction with no Android equivalent falls back to 130.
							val direction1 = FocusDirectionKt.toAndroidDirection(direction) ?: 130
							val focusFinder = FocusFinder.getInstance()
							val focusedChild = focusTarget.focusedChild
							// The search runs over the whole host view. It starts from
							// focusTarget's focused child when there is one, and otherwise from
							// the focused rectangle.
							val nextView = if (focusedChild != null) {
								focusFinder.findNextFocus(hostView as ViewGroup, focusedChild, direction1)
							} else {
								focusFinder.findNextFocusFromRect(hostView as ViewGroup, nextRect, direction1)
							}
							when {
								// When no next view exists, or it lies outside the embedded group,
								// focus leaves to the host view.
								nextView == null || !FocusHelpers.containsDescendant(view, nextView) -> {
									val success = hostView.requestFocus()
									if (success) FocusRequester.Default else throw IllegalStateException("host view did not take focus")
								}
								else -> {
									// A next view inside the group takes focus, and Cancel stops
									// the exit so focus stays within the embedded view.
									nextView.requestFocus(direction1, nextRect)
									FocusRequester.Cancel
								}
							}
						}
					}
				}
			}
			result
		}
	}
}
