package app.bridelix

import Oj.A_2
import analytics.AnalyticsTracker
import app.featureflags2.GetFeatureFlagsInteractor
import app.gallatec.ContentLoad
import app.gallatec.Back
import app.gallatec.Close
import app.gallatec.DestinationWrapper
import app.gallatec.Play
import app.gallatec.PracticeLater
import app.gallatec.PromotionState
import app.gallatec.ProviderApi
import app.gallatec.ScreenLoad
import app.gallatec.Start
import app.mvi.StateViewModel
import app.nav.Environment2
import app.navigation.PlanType
import app.user2.UserProfileProvider

/**
 * Screen state begins as PromotionState.EMPTY; content loading starts as soon as the model is
 * built.
 */
class BrideLixPromoViewModel(
    private val planType: PlanType,
    private val getUserInteractor: UserProfileProvider,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val analyticsTracker: AnalyticsTracker,
    private val environment: Environment2,
    dispatcher: A_2,
) : StateViewModel<PromotionState, ProviderApi, DestinationWrapper>(PromotionState.EMPTY, dispatcher) {

    init {
        // Runs on construction, so videos and flags load without the screen asking for them.
        handleEvent(ContentLoad)
    }

    // Buttons that start a loading job follow its loading flag
    override fun Transaction.onLoading(isLoading: Boolean) {
        when (event) {

            Start -> modify {
                copy(playButtonEnabled = !isLoading)
            }

            Play -> modify {
                copy(clickButtonEnabled = !isLoading)
            }

            else -> Unit
        }
    }

    override fun Transaction.handleEvent() {
        when (event) {
            ScreenLoad -> {
                analyticsTracker.trackEvent("first_workout_promotion__screen__load")
            }

            // hasVideo is true only if some URL is neither null nor blank: [null, ""] gives false,
            // [null, "a"] gives true.
            ContentLoad -> launchInTransaction {
                val videoUrls = environment.videoUrls(planType)
                val user = getUserInteractor()
                // Flags are resolved for the loaded user, so the user must be fetched first.
                val featureFlags = getFeatureFlagsInteractor(user)

                modify {
                    copy(
                        videosUrl = videoUrls.toList(),
                        hasVideo = videoUrls.any { !it.isNullOrBlank() },
                        featureFlags = featureFlags,
                    )
                }
            }

            Back -> {
                trackClick("back")
                sendEffect(DestinationWrapper { it.popBackStack() })
            }

            Close -> {
                trackClick("close")
                sendEffect(DestinationWrapper { it.closeScreen(planType) })
            }

            // Buttons switch before navigation, and the workout opens only once the user has
            // loaded.
            Start -> {
                trackClick("start")
                modify { copy(playButtonVisible = false, startButtonVisible = true, nextBtVisible = false) }
                launchInTransaction {
                    val user = getUserInteractor()
                    sendEffect(DestinationWrapper { it.openWorkout(planType, user) })
                }
            }

            // Shows fullscreen and hides the other buttons before the workout opens for the loaded
            // user.
            Play -> {
                trackClick("play")
                modify {
                    copy(
                        fullscreenVisible = true, clickButtonVisible = false, startButtonVisible = false,
                        nextBtVisible = false
                    )
                }
                launchInTransaction {
                    val user = getUserInteractor()
                    sendEffect(DestinationWrapper { it.openWorkout(planType, user) })
                }
            }

            PracticeLater -> {
                trackClick("practice_later")
                sendEffect(DestinationWrapper { it.navigateHome() })
            }
        }
    }

    /**
     * Every click event carries the action name and the plan key, so clicks can be split per plan.
     */
    private fun trackClick(action: String) {
        analyticsTracker.trackEventWithPairs(
            "first_workout_promotion__action__click",
            "action" to action,
            "plan" to planType.key
        )
    }

}
