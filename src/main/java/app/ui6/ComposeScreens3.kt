/*
 * Composables for the face-zone onboarding step, plus two small helpers. ScreenContent hands the
 * screen data to the shared screen helper and supplies the action that reports the chosen zone
 * keys. ChipFilterPanel does not hold the selection itself. It reads the caller's list of selected
 * zones to show overlays and chip colours, and passes every tap back through a callback, so the
 * caller owns all selection state. VerticalLazyList and the file-level suppression exist to reach
 * the library's internal LazyGrid. ActionText and packFloats are independent of the rest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalFoundationApi::class)

package app.ui6

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridBeyondBoundsState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridSemanticState
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.scrollingContainer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalExtendedColors
import fenvarix.FenvaRixScreenData
import app.listitem.OnBoardingBackHandlerState
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGrid
import androidx.compose.ui.draw.clip
import fenvarix.FaceZonesContent
import onboarding4.FaceZone
import onboarding4.ScreenData
import app.dialog.YogaColors
import app.ui.strings.UiText

object ComposeScreens3 {

    @Composable
    fun ScreenContent(
        screenData: ScreenData
    ) {
        // The onAction lambda is remembered without keys, so one instance survives recomposition.
        // It builds a single-entry map under "face_zones" from the keys of the profile's fenvaRix,
        // and the value is null when fenvaRix is null.
        ScreenHelpers.ScreenContent(
            onAction = remember { { state: OnBoardingBackHandlerState ->
                mapOf("face_zones" to state.onBoardingViewModel.getProfile().fenvaRix?.map { it.key })
            } },
            currentScreen = screenData,
            content = { FaceZonesContent(screenData, this) }
        )
    }

    /**
     * Selection is tested with List.contains, so it depends on FaceZone equality. A zone that is
     * selected but missing from screenData.zones gets neither a chip nor an overlay.
     */
    @Composable
    internal fun ChipFilterPanel(
        screenData: FenvaRixScreenData,
        selectedZoneIds: List<FaceZone>,
        zoneActionAdapter: (FaceZone) -> Unit,
        modifier: Modifier,
    ) {
        Column(modifier.verticalScroll(rememberScrollState())) {
            Spacer(Modifier.weight(1f))
            Row(
                Modifier.padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The base image and every overlay share this Box, the same full-width modifier
                // and CenterStart alignment, so the overlays line up with the base picture.
                // Overlays are composed after the base image, so they are drawn on top of it.
                Box(Modifier.weight(1f).padding(screenData.mainImagePadding)) {
                    Image(
                        painter = painterResource(screenData.mainImageRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        alignment = Alignment.CenterStart,
                    )
                    screenData.zones.forEach { zone ->
                        androidx.compose.animation.AnimatedVisibility(selectedZoneIds.contains(zone), enter = fadeIn(), exit = fadeOut()) {
                            Image(
                                painter = painterResource(zone.overlayImageRes),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                alignment = Alignment.CenterStart,
                            )
                        }
                    }
                }
                Column(Modifier.padding(end = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    screenData.zones.forEach { zone ->
                        val text = stringResource(zone.titleRes)
                        val selected = selectedZoneIds.contains(zone)
                        // The lambda is keyed on the adapter and the zone, so the chip gets the
                        // same instance until one of them changes. The Boolean the chip passes is
                        // ignored: every tap just calls the adapter with the zone, and the adapter
                        // decides whether that selects or clears it.
                        val onSelect = remember(zoneActionAdapter, zone) {
                            { _: Boolean ->
                                zoneActionAdapter(zone)
                            }
                        }
                        SelectableChip(
                            text = text,
                            selected = selected,
                            onSelectedChange = onSelect,
                        )
                    }
                }
            }
            Spacer(Modifier.weight(1f))
        }
    }

    /**
     * The literal true in the forwarded call is the isVertical flag. All other arguments are
     * passed positionally, so their order must match LazyGrid's parameter list.
     */
    @Composable
    internal fun VerticalLazyList(
        modifier: Modifier,
        state: LazyGridState,
        slots: LazyGridSlotsProvider,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal,
        content: LazyGridScope.() -> Unit,
    ) {
        // The library's own vertical LazyGrid (internal), of which this was a copy: its measure
        // policy is private to the library.
        LazyGrid(
            modifier, state, slots, contentPadding, reverseLayout, true, flingBehavior, userScrollEnabled,
            verticalArrangement, horizontalArrangement, content,
        )
    }

    /**
     * Renders a flat, full-width rounded button whose label is the resolved UiText drawn in the
     * given colour. Elevation is zero in every state.
     */
    @Composable
    fun ActionText(text: UiText, modifier: Modifier = Modifier, color: Color, onClick: () -> Unit) {
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().padding(top = 8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = LocalExtendedColors.current.let {
                // The background colour requires the provided extended colours to be YogaColors.
                // Any other type, including null, throws IllegalStateException during composition.
                it as? YogaColors
                    ?: throw IllegalStateException("No instance of ${
                        YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            }.backgroundCard),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            shape = RoundedCornerShape(10.dp),
            contentPadding = PaddingValues(12.dp)
        ) {
            Text(text = text.asString(), color = color)
        }
    }

    /** A face-zone chip: the onboarding option colours, accent while selected; a tap flips it. */
    @Composable
    private fun SelectableChip(text: String, selected: Boolean, onSelectedChange: (Boolean) -> Unit) {
        val colors = LocalOnBoardingColors.current
        // animateColorAsState moves between the two colours whenever selected flips. Reading
        // .value here recomposes the chip on each animation frame.
        val background = animateColorAsState(if (selected) colors.accentPrimary else colors.backgroundOption).value
        val textColor = animateColorAsState(if (selected) colors.textMainWhite else colors.textGrayLight).value
        // The Int given to RoundedCornerShape is a corner percentage, here 9% of the chip's size.
        // Clipping comes before background and clickable, so both the fill and the ripple stay
        // rounded. Padding comes last, so the padded area also responds to taps.
        Box(
            Modifier
                .clip(RoundedCornerShape(9))
                .background(background)
                .clickable { onSelectedChange(!selected) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(text, color = textColor, style = LocalOnBoardingTypography.current.body2)
        }
    }

    fun packFloats(first: Float, second: Float): Long {
        // This puts first's raw IEEE bits in the high 32 bits and second's in the low 32. The mask
        // is needed because toLong sign-extends: -1f is 0xBF800000, and without the mask it would
        // fill the high half with ones and overwrite first. For example, packFloats(1f, 2f) =
        // 0x3F800000_40000000. Shifting right by 32 and masking with 0xFFFFFFFF, then applying
        // Float.fromBits, recovers the two values.
        return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
