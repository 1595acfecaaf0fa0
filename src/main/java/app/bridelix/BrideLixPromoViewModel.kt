/*
 * Drives the first-workout promotion screen by turning each incoming event into analytics calls,
 * state changes or navigation effects wrapped in DestinationWrapper. Construction dispatches
 * ContentLoad at once, and its loading runs in a launched transaction. Start and Play both wait
 * for the first user profile emission before sending the open-workout effect. While those jobs
 * run, onLoading mirrors their progress into starLoading and playLoading.
 */
package app.bridelix

import kotlinx.coroutines.CoroutineDispatcher as A_2
import analytics.AnalyticsTracker
import app.featureflags2.GetFeatureFlagsInteractor
import app.gallatec.ContentLoad
import app.gallatec.Back
import app.gallatec.Close
import app.gallatec.DestinationWrapper
import app.gallatec.Play
import app.gallatec.PracticeLater
import app.gallatec.BrideLixPromotionState as PromotionState
import app.gallatec.ProviderApi
import app.gallatec.ScreenLoad
import app.gallatec.Start
import app.mvi.StateViewModel
import app.nav.Environment2
import app.navigation.PlanType
import app.user2.UserProfileProvider
import kotlinx.coroutines.flow.first

class BrideLixPromoViewModel(
    internal val planType: PlanType,
    internal val getUserInteractor: UserProfileProvider,
    internal val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val analyticsTracker: AnalyticsTracker,
    internal val environment: BrideLixPromotionEnvironment,
    dispatcher: A_2,
) : StateViewModel<PromotionState, ProviderApi, DestinationWrapper>(PromotionState.EMPTY, dispatcher) {

    init {
        // Runs on construction, so the plan item and flags load without the screen asking for them.
        handleEvent(ContentLoad)
    }

    // Buttons that start a loading job follow its loading flag
    override fun Transaction.onLoading(isLoading: Boolean) {
        // The event that launched the job picks the flag to set. Only Start and Play map to one,
        // so ContentLoad and every other event leave the state unchanged here.
        when (event) {

            Start -> modify {
                copy(starLoading = isLoading)
            }

            Play -> modify {
                copy(playLoading = isLoading)
            }

            else -> Unit
        }
    }

    override fun Transaction.handleEvent() {
        when (event) {
            ScreenLoad -> {
                analyticsTracker.trackEvent("first_workout_promotion__screen__load")
            }

            // loadContent gets this transaction as its argument, so its work stays tied to the
            // ContentLoad event.
            ContentLoad -> launchInTransaction { loadContent(this) }

            Back -> {
                trackClick("back")
                sendEffect(DestinationWrapper { it.popBackStack() })
            }

            Close -> {
                trackClick("close")
                // Unlike Back, closing passes planType, so the navigator knows which plan's screen
                // to close.
                sendEffect(DestinationWrapper { it.closeScreen(planType) })
            }

            // The workout opens only once the user has loaded.
            Start -> {
                trackClick("start")
                launchInTransaction {
                    // first() suspends until the profile flow emits, then takes only that one
                    // value, so the effect is sent only after a user exists.
                    val user = getUserInteractor.getUserProfile().first()
                    sendEffect(DestinationWrapper { it.openWorkout(planType, user) })
                }
            }

            // The workout opens for the loaded user.
            Play -> {
                trackClick("play")
                launchInTransaction {
                    val user = getUserInteractor.getUserProfile().first()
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
     * Every click shares one event name and differs only in its pairs. For example,
     * trackClick("back") sends action=back with plan=planType.key.
     */
    private fun trackClick(action: String) {
        analyticsTracker.trackEventWithPairs(
            "first_workout_promotion__action__click",
            "action" to action,
            "plan" to planType.key
        )
    }

}
