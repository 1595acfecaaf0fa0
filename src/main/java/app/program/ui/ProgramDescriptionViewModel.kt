/*
 * Turns program description events into analytics calls and navigation effects, over a state
 * created from the chosen ProgramKind. In handleEvent each event is logged first, and every case
 * except ScreenLoaded then emits a DestinationHolder effect. Start and close both lead to
 * BranchNavCallback, while back pops the stack. trackAction builds the click payload.
 */
package app.program.ui

import analytics.AnalyticsTracker
import app.mvi.StateViewModel
import app.nav.Environment2
import app.navigation.compose.Destination
import app.program.BackPressed
import app.program.ClosePressed
import app.program.DestinationHolder
import app.program.ProgramKind
import app.program.ProgramMarker
import app.program.ProgramStart
import app.program.ScreenLoaded
import app.program.MelleRaSeriesState
import kotlinx.coroutines.CoroutineDispatcher

internal class ProgramDescriptionViewModel(
    private val branch: ProgramKind,
    private val analyticsTracker: AnalyticsTracker,
    val environment: Environment2,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<MelleRaSeriesState, ProgramMarker, DestinationHolder>(
    initialState = MelleRaSeriesState.create(branch),
    dispatcher = dispatcher,
) {


    override fun Transaction.handleEvent(): Unit {

        val marker: ProgramMarker = event

        when (marker) {

            // Start and close send the same destination; they differ only in the tracked action,
            // and only start adds the program key.
            ProgramStart -> {

                trackAction(action = "start_program")
                sendEffect(
                    DestinationHolder(
                        destination = BranchNavCallback(this@ProgramDescriptionViewModel),
                    ),
                )

            }

            // Screen load only logs an event and sends no effect.
            ScreenLoaded -> {

                analyticsTracker.trackEvent("program_description__screen__load")

            }

            BackPressed -> {

                trackAction(action = "back")
                // Back pops the back stack directly instead of going through the environment.
                sendEffect(
                    DestinationHolder(
                        destination = Destination { navController -> navController.popBackStack() },
                    ),
                )

            }

            ClosePressed -> {

                trackAction(action = "close")
                sendEffect(
                    DestinationHolder(
                        destination = BranchNavCallback(this@ProgramDescriptionViewModel),
                    ),
                )

            }

        }

    }

    /** welcome2: builds the view model for the series [branch] (the screen's hiltViewModel creation callback). */
    fun interface Factory {
        fun create(branch: ProgramKind): ProgramDescriptionViewModel
    }

    /**
     * Builds the click event parameters: for example, "close" gives {action=close}, while
     * "start_program" gives {action=start_program, program=branch.analyticsKey}.
     */
    private fun trackAction(
        action: String,
    ): Unit {

        // Only the start action also reports which program was chosen.
        val data = if (action == "start_program") {
            mapOf(
                "action" to action,
                "program" to branch.analyticsKey,
            )
        } else {
            mapOf("action" to action)
        }

        analyticsTracker.trackEvent(
            event = "program_description__action__click",
            params = data,
        )

    }

}
