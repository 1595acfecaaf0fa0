/*
 * Drives the tutorial offer screen and its popup: each TutorialEvent is tracked in analytics, and
 * accept or decline choices also write the videoTutorialAccepted preference and send a NavigateTo
 * effect. Work that suspends runs inside launchInTransaction, and every navigation is a
 * NavigationCommand applied to the nav controller. Accepting opens the player with the original
 * arguments; declining from the popup opens it with videoTutorial cleared. Either way the player
 * replaces the home route on the back stack.
 */
package app.cyvofen.ui

import analytics.AnalyticsTracker
import app.user2.UserProfileProvider
import app.environment.AppEnvironment
import app.popup.CyvoFenTutorialDialog as cyvoFenTutorialDialog
import app.gender.ExperienceLevel
import app.mvi.StateViewModel
import app.cyvofen.ui.NavigationCommand
import app.navigation.compose.NavigationMode
import app.plan2.PreferencesHolder
import app.datastore2.writeValue
import app.training.WbPreviewArguments
import tutorial.action.CyvoFenTutorialState
import tutorial.action.OnAddTutorialClick
import tutorial.action.OnAddTutorialDialogClick
import tutorial.action.OnBackPressClick
import tutorial.action.OnCloseClick
import tutorial.action.OnDialogDismiss
import tutorial.action.OnNoThanksClick
import tutorial.action.OnNoThanksDialogClick
import tutorial.action.OnScreenLoaded
import tutorial.action.NavigationAction as TutorialEffect
import tutorial.action.TutorialEvent
import app.navigation.WorkoutStyle as WorkoutType
import app.workout.player.openOblaNia
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull

class CyvoFenViewModel(
    private val arguments: WbPreviewArguments,
    private val analyticsTracker: AnalyticsTracker,
    private val getUserInteractor: UserProfileProvider,
    private val acceptVideoTutorialInteractor: PreferencesHolder,
    private val environment: AppEnvironment,
    dispatcher: CoroutineDispatcher
) : StateViewModel<CyvoFenTutorialState, TutorialEvent, TutorialEffect>(
    CyvoFenTutorialState.create(
        arguments.yogaType,
        arguments.videoTutorial ?: throw IllegalStateException("Cannot promote video tutorial without config")
    ),
    dispatcher
) {

    /**
     * The superclass argument above is evaluated first and throws when videoTutorial is null, so
     * this line runs only with a config present.
     */
    private val config = arguments.videoTutorial!!

    override fun Transaction.handleEvent() {
        when (event) {
            is OnAddTutorialClick -> {
                // The screen button and the popup button share one path and differ only in the
                // analytics event name.
                showTutorial("first_practice__action__click", mapOf("action" to "add_tutorial"))
            }
            is OnAddTutorialDialogClick -> {
                showTutorial("first_practice_popup__action__click", mapOf("action" to "add_tutorial"))
            }
            is OnNoThanksClick -> {
                // The click is tracked at once, before the coroutine that picks the dialog
                // message.
                analyticsTracker.trackEventWithPairs("first_practice__action__click", "action" to "no_thanks")
                launchInTransaction {
                    // This suspends while reading the user profile, which is why it sits inside
                    // launchInTransaction.
                    val messageResId = resolveTitleResId()
                    sendEffect(TutorialEffect.NavigateTo(NavigationCommand { navController ->
                        cyvoFenTutorialDialog.navigate(
                            navController,
                            arrayOf("arg_message_res_id" to messageResId),
                            NavigationMode.Dialog
                        )
                    }))
                }
            }
            is OnNoThanksDialogClick -> {
                launchInTransaction {
                    analyticsTracker.trackEvent("first_practice_popup__action__click", mapOf("action" to "no_thanks"))
                    // Declining stores false before navigating, so the preference is set even if
                    // the player is then left at once.
                    acceptVideoTutorialInteractor.preferences.videoTutorialAccepted.writeValue(false)
                    val playerArguments = arguments.copy(videoTutorial = null)
                    sendEffect(TutorialEffect.NavigateTo(openOblaNiaCommand(playerArguments)))
                }
            }
            OnScreenLoaded -> {
                analyticsTracker.trackEvent("first_practice__screen__load")
            }
            OnDialogDismiss -> {
                analyticsTracker.trackEventWithPairs("first_practice_popup__action__click", "action" to "close")
            }
            // Close and back are treated the same: tracked, then one pop of the back stack, with
            // no preference written.
            OnCloseClick, OnBackPressClick -> {
                analyticsTracker.trackEventWithPairs("first_practice__action__click", "action" to "close")
                sendEffect(TutorialEffect.NavigateTo(NavigationCommand { navController ->
                    navController.popBackStack()
                }))
            }
        }
    }

    /**
     * Tracks the given event, stores true for videoTutorialAccepted, then opens the player with
     * the unchanged arguments, including the tutorial config.
     */
    private fun Transaction.showTutorial(eventName: String, params: Map<String, String>) {
        launchInTransaction {
            analyticsTracker.trackEvent(eventName, params)
            acceptVideoTutorialInteractor.preferences.videoTutorialAccepted.writeValue(true)
            sendEffect(TutorialEffect.NavigateTo(openOblaNiaCommand(arguments)))
        }
    }

    /**
     * Opening the player with popUpTo(homeRoute) inclusive removes the home route and everything
     * above it, so back from the player does not return to this screen.
     */
    private fun openOblaNiaCommand(playerArguments: WbPreviewArguments) = NavigationCommand { navController ->
        navController.openOblaNia(playerArguments) {
            popUpTo(environment.homeRoute) { inclusive = true }
        }
    }

    /**
     * Picks one of six ids: first by branch (WALL_PILATES, otherwise config.isEnabled, otherwise
     * the rest), then beginner or not. For example, WALL_PILATES with a non-beginner level gives
     * 2131886676, whatever config.isEnabled is.
     */
    private suspend fun resolveTitleResId(): Int {
        // Takes only the first emission; if the flow completes empty, or the profile or level is
        // null, the level falls back to BEGINNER.
        val user = getUserInteractor.getUserProfile().firstOrNull()
        val level = user?.fitnessLevel ?: ExperienceLevel.BEGINNER
        return if (arguments.yogaType == WorkoutType.WALL_PILATES) {
            if (level == ExperienceLevel.BEGINNER) 2131886673 else 2131886676
        } else if (config.isEnabled) {
            if (level == ExperienceLevel.BEGINNER) 2131886674 else 2131886677
        } else {
            if (level == ExperienceLevel.BEGINNER) 2131886672 else 2131886675
        }
    }
}
