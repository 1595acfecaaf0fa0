/*
 * Resolves the localized names of the first two guides, taking the guide list that matches the
 * offer's modification.
 */
package app.offer.guide

import androidx.compose.runtime.Composable
import app.offer.GuidesOffer
import app.onboarding6.GuidesAConfig
import androidx.compose.ui.res.stringResource

@Composable
fun guideNames(modification: GuidesAConfig.Modification, offer: GuidesOffer): Pair<String, String> {
    val guides = when (modification) {
        GuidesAConfig.Modification.FAT_BURN_NUTRITION -> offer.guides
        GuidesAConfig.Modification.NUTRITION_SLEEP -> offer.guidesModification
    }
    // The chosen list must hold at least two guides; with fewer, this indexing throws.
    val firstName = stringResource(guides[0].getGuideName())
    val secondName = stringResource(guides[1].getGuideName())
    return firstName to secondName
}
