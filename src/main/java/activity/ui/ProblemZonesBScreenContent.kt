/*
 * Shows the problem-zone selection step of onboarding, picking one of two fixed option lists by
 * the profile's isMale flag. The composable reads the profile from the view model's flow and
 * builds the option list once per isMale value. It passes that list, the current selection and the
 * view model's toggle callback to ScreenContent. It also tells the back-handler state whether any
 * zone is selected, rerunning that check each time the selection changes.
 */
package activity.ui

import onboarding4.ObProblemZoneB
import onboarding4.ProblemZoneChoice
import onboarding4.ScreenData
import app.onboarding6.ProblemZonesBScreenConfig
import app.listitem.OnBoardingBackHandlerState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ProblemZonesBScreenContent(private val zonesProvider: ScreenData) {

    @Composable
    operator fun invoke(backHandlerState: OnBoardingBackHandlerState) {
        val viewModel = backHandlerState.onBoardingViewModel
        val profile = viewModel.profileFlow.collectAsState()
        val isMale = profile.value.isMale()
        // Keyed on isMale, so the option list is built only on the first composition and again
        // when the flag flips, not on every recomposition.
        val screenData = remember(isMale) {
            if (isMale) maleZones() else femaleZones()
        }
        // The cast throws ClassCastException when the provided config is of any other type, so
        // this screen needs a ProblemZonesBScreenConfig.
        val config = zonesProvider.requireScreenConfig() as ProblemZonesBScreenConfig
        // Re-evaluated whenever the selected zones change
        LaunchedEffect(profile.value.problemZonesB) {
            // A null selection and an empty selection both pass false, and any selected zone
            // passes true.
            backHandlerState.setState(!profile.value.problemZonesB.isNullOrEmpty())
        }
        ScreenContent(
            data = screenData,
            screenModification = config.modification,
            selected = profile.value.problemZonesB ?: emptyList(),
            onChangeSelection = viewModel::addOrRemoveProblemZonesB,
            modifier = Modifier.fillMaxWidth(1f)
        )
    }

    /**
     * Builds nine options in display order. The lists are held in vals so that entries sharing a
     * choice reuse one list. For example, both LEGS entries use `legs` and both BACK entries use
     * `back`, and only `key` tells them apart. The whole_body entry covers all six choices listed
     * here.
     */
    private fun maleZones(): ProblemZonesBScreenData {
        val legs = listOf(ProblemZoneChoice.LEGS)
        val back = listOf(ProblemZoneChoice.BACK)
        val belly = listOf(ProblemZoneChoice.BELLY)
        val neck = listOf(ProblemZoneChoice.NECK)
        // Entries without a key rely on the default key of ObProblemZoneB; entries with a key
        // share their zones with another entry or span several choices.
        val zones = listOf(
            ObProblemZoneB(
                zones = neck,
                titleRes = 2131887508,
                imgOverlay = 2131231488
            ),
            ObProblemZoneB(
                zones = listOf(ProblemZoneChoice.CHEST),
                key = "pecs",
                titleRes = 2131887509,
                imgOverlay = 2131231489
            ),
            ObProblemZoneB(
                zones = listOf(ProblemZoneChoice.ARMS),
                titleRes = 2131887499,
                imgOverlay = 2131231482
            ),
            ObProblemZoneB(
                zones = belly,
                titleRes = 2131887501,
                imgOverlay = 2131231484
            ),
            ObProblemZoneB(
                zones = back,
                titleRes = 2131887500,
                imgOverlay = 2131231483
            ),
            ObProblemZoneB(
                zones = legs,
                titleRes = 2131887506,
                imgOverlay = 2131231486
            ),
            ObProblemZoneB(
                zones = legs,
                key = "knees",
                titleRes = 2131887505,
                imgOverlay = 2131231485
            ),
            ObProblemZoneB(
                zones = back,
                key = "lower_back",
                titleRes = 2131887507,
                imgOverlay = 2131231487
            ),
            ObProblemZoneB(
                zones = listOf(
                    ProblemZoneChoice.CHEST,
                    ProblemZoneChoice.NECK,
                    ProblemZoneChoice.ARMS,
                    ProblemZoneChoice.BELLY,
                    ProblemZoneChoice.BACK,
                    ProblemZoneChoice.LEGS
                ),
                key = "whole_body",
                titleRes = 2131887511,
                imgOverlay = 2131231481
            )
        )
        // The first argument is the main picture that the zone overlays are drawn with, and it
        // differs between the two lists.
        return ProblemZonesBScreenData(2131231490, zones)
    }

    /**
     * Builds eleven options: the male set without the pecs entry, plus FACE, breasts (CHEST) and
     * BUTTOCKS. Knees and lower_back again reuse the legs and back lists. The whole_body entry
     * here covers all eight choices.
     */
    private fun femaleZones(): ProblemZonesBScreenData {
        val chest = listOf(ProblemZoneChoice.CHEST)
        val legs = listOf(ProblemZoneChoice.LEGS)
        val back = listOf(ProblemZoneChoice.BACK)
        val belly = listOf(ProblemZoneChoice.BELLY)
        val neck = listOf(ProblemZoneChoice.NECK)
        val zones = listOf(
            ObProblemZoneB(
                zones = listOf(ProblemZoneChoice.FACE),
                titleRes = 2131887504,
                imgOverlay = 2131231476
            ),
            ObProblemZoneB(
                zones = neck,
                titleRes = 2131887508,
                imgOverlay = 2131231480
            ),
            ObProblemZoneB(
                zones = chest,
                key = "breasts",
                titleRes = 2131887502,
                imgOverlay = 2131231474
            ),
            ObProblemZoneB(
                zones = listOf(ProblemZoneChoice.ARMS),
                titleRes = 2131887499,
                imgOverlay = 2131231471
            ),
            ObProblemZoneB(
                zones = belly,
                titleRes = 2131887501,
                imgOverlay = 2131231473
            ),
            ObProblemZoneB(
                zones = back,
                titleRes = 2131887500,
                imgOverlay = 2131231472
            ),
            ObProblemZoneB(
                zones = listOf(ProblemZoneChoice.BUTTOCKS),
                titleRes = 2131887503,
                imgOverlay = 2131231475
            ),
            ObProblemZoneB(
                zones = legs,
                titleRes = 2131887506,
                imgOverlay = 2131231478
            ),
            ObProblemZoneB(
                zones = legs,
                key = "knees",
                titleRes = 2131887505,
                imgOverlay = 2131231477
            ),
            ObProblemZoneB(
                zones = back,
                key = "lower_back",
                titleRes = 2131887507,
                imgOverlay = 2131231479
            ),
            ObProblemZoneB(
                zones = listOf(
                    ProblemZoneChoice.FACE,
                    ProblemZoneChoice.NECK,
                    ProblemZoneChoice.CHEST,
                    ProblemZoneChoice.ARMS,
                    ProblemZoneChoice.BELLY,
                    ProblemZoneChoice.BACK,
                    ProblemZoneChoice.BUTTOCKS,
                    ProblemZoneChoice.LEGS
                ),
                key = "whole_body",
                titleRes = 2131887511,
                imgOverlay = 2131231470
            )
        )
        // Uses a different main image from the male list.
        return ProblemZonesBScreenData(2131231491, zones)
    }
}
