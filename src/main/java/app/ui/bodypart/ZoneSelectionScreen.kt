package app.ui.bodypart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.onboarding6.SensitiveZonesScreenConfig
import app.ui6.ContentPanel
import kotlinx.collections.immutable.PersistentSet
import onboarding4.PainArea

/**
 * The sensitive-zones page of the SENSITIVE_ZONES step (called SensitiveZonesScreen by
 * app.onboarding4.OnboardingLambda order 3): one check box row per PainArea, in declaration
 * order, each drawn by [BodyPartCheckboxComposable] with the body model's icon ([useAltIcon]
 * takes the first icon of each pair); a tap goes to [onZoneClick].
 */
@Composable
fun ZoneSelectionScreen(
    zones: PersistentSet<PainArea>,
    onZoneClick: (PainArea) -> Unit,
    useAltIcon: Boolean,
    config: SensitiveZonesScreenConfig,
    modifier: Modifier = Modifier,
) {
    val items: Array<Any?> = arrayOf(*PainArea.values())
    val row = BodyPartCheckboxComposable(items, zones, useAltIcon, config, onZoneClick)
    ContentPanel(modifier) {
        items(items.size) { index -> row.invoke(this, index, currentComposer, 0) }
    }
}
