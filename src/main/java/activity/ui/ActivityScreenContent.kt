/*
 * Lays out a problem-zone picker: a body image with per-zone overlays beside tappable zone chips,
 * arranged in one or two columns by the screen modification. Selection state lives with the
 * caller, and each composable only reads the selected list and reports taps through
 * onChangeSelection. Chips and overlays change only when the caller passes back an updated list.
 */
package activity.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.ui.TextOptionItem
import app.onboarding6.ProblemZonesBScreenConfig.Modification
import app.ui6.AnimatedFadeVisibility
import onboarding4.ObProblemZoneB

@Composable
fun ScreenContent(
    data: ProblemZonesBScreenData,
    screenModification: Modification,
    selected: List<ObProblemZoneB>,
    onChangeSelection: (ObProblemZoneB) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // The incoming modifier goes only to the outer Column, so both layouts run with their
        // default Modifier.
        when (screenModification) {
            Modification.COLUMN_1 -> SingleColumnLayout(data, selected, onChangeSelection)
            Modification.COLUMNS_2 -> TwoColumnLayout(data, selected, onChangeSelection)
        }
    }
}

@Composable
fun SingleColumnLayout(
    data: ProblemZonesBScreenData,
    selected: List<ObProblemZoneB>,
    onChangeSelection: (ObProblemZoneB) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // After the 24dp gap, weights 0.4 and 0.6 split the row so the image takes two fifths of
        // the width and the chips three fifths.
        StatsHeader(data, selected, Modifier.weight(0.4f))

        ChipRow(
            zones = data.zones,
            selected = selected,
            onChangeSelection = onChangeSelection,
            modifier = Modifier
                .weight(0.6f)
                .padding(end = 24.dp)
        )
    }
}

@Composable
fun TwoColumnLayout(
    data: ProblemZonesBScreenData,
    selected: List<ObProblemZoneB>,
    onChangeSelection: (ObProblemZoneB) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Zones alternate between the left and right columns by index.
        val leftColumn = remember(data.zones) { data.zones.filterIndexed { index, _ -> index % 2 == 1 } }
        // Odd indices go left and even indices go right, so zones [A, B, C, D] give left [B, D]
        // and right [A, C]. remember recomputes both lists only when data.zones changes.
        val rightColumn = remember(data.zones) { data.zones.filterIndexed { index, _ -> index % 2 == 0 } }

        // Each chip column takes 35% of the Box width at its own edge, and both sit 16dp below the
        // top.
        ChipRow(
            zones = leftColumn,
            selected = selected,
            onChangeSelection = onChangeSelection,
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth(0.35f)
                .padding(start = 24.dp, top = 16.dp),
            spacing = 24f
        )

        // The header is centred at the top between the two chip columns and gets no weight or
        // width limit.
        StatsHeader(data, selected, Modifier.align(Alignment.TopCenter).padding(top = 14.dp))

        ChipRow(
            zones = rightColumn,
            selected = selected,
            onChangeSelection = onChangeSelection,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .fillMaxWidth(0.35f)
                .padding(top = 16.dp, end = 24.dp),
            spacing = 24f
        )
    }
}

@Composable
fun StatsHeader(
    data: ProblemZonesBScreenData,
    selected: List<ObProblemZoneB>,
    modifier: Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The base image fills the header's width, and the overlays below are drawn over it.
        Image(
            painter = painterResource(data.mainImageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.TopCenter
        )

        // Every zone always gets an overlay composable that shows only while the zone is in
        // selected, so toggling a zone changes only its visible flag. Overlays follow the order of
        // data.zones, so later zones draw over earlier ones.
        data.zones.forEach { zone ->
            val isSelected = selected.contains(zone)
            AnimatedFadeVisibility(
                visible = isSelected,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                content = {
                    Image(
                        painter = painterResource(zone.imgOverlay),
                        contentDescription = null,
                        alignment = Alignment.TopCenter
                    )
                }
            )
        }
    }
}

@Composable
fun ChipRow(
    zones: List<ObProblemZoneB>,
    selected: List<ObProblemZoneB>,
    onChangeSelection: (ObProblemZoneB) -> Unit,
    modifier: Modifier,
    spacing: Float = 12f
) {
    // Each chip list scrolls on its own when its chips exceed the available height. Spacing is in
    // dp: 12 by default and 24 in the two-column layout.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(spacing.dp)
    ) {
        // A tap passes the chip's zone to onChangeSelection, and the caller decides whether that
        // adds or removes the zone.
        zones.forEach { zone ->
            TextOptionItem(
                title = stringResource(zone.titleRes),
                modifier = Modifier.fillMaxWidth(1f),
                onSelect = { onChangeSelection(zone) },
                selected = selected.contains(zone)
            )
        }
    }
}
