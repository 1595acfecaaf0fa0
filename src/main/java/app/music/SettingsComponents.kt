/*
 * Builds the Compose UI for the music settings dialog and wires it to a MusicSettingsViewModel.
 * settingsScreen obtains the view model, sends ScreenLoad, collects its state and hands that state
 * to throttledButton, which places settingsContent inside a content panel. User actions in the
 * panel become MusicDialogEvent values passed to the view model's handleEvent, and the view
 * model's one-off MusicDialogAction effects are routed to handleEffect, which either returns the
 * new MusicSettings to the caller or launches a music app. The remaining composables (track grid,
 * app chips, numbered steps) hold no state of their own and report choices only through callbacks.
 * Every colour read goes through the extended palette, so all of this must run under a theme that
 * provides YogaColors.
 */
package app.music

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialog.YogaColors
import app.R
import app.workout.music.MusicSettings
import music.MusicTrackModel
import app.mvi.CollectEffects
import app.ui.controls.ToggleSwitch
import app.ui.modifiers.clickableItem
import app.ui.modifiers.throttledClickable
import app.ui.screen.contentPanel
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.resolve
import app.theme.LocalExtendedColors
import app.ui.theme.bold
import app.ui.theme.medium

/** Extended palette supplied by the theme; fails when the theme does not provide one. */
private val Colors.extended: YogaColors
    @Composable
    get() = LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException(
            "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Music settings: background toggle with volume, and, when sounds are available, a second toggle
 * followed by the "always on" row.
 */
@Composable
fun settingsContent(
    state: MusicDialogState,
    handler: (MusicDialogEvent) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Content is stateless: every value comes from state, and every change is reported through
    // handler, so the view model decides what actually changes.
    Column(modifier = modifier.fillMaxWidth()) {
        Text(UiText.resolve(R.string.music_settings_title), style = MaterialTheme.typography.h2.bold())
        Text(
            stringResource(R.string.music_settings_subtitle),
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colors.extended.textSecondary,
            style = MaterialTheme.typography.body2,
        )

        // The first card is always shown; its switch and slider map directly to the
        // background-music enabled flag and volume events.
        toggleItem(
            title = ResourceString(R.string.music_background_title),
            subtitle = ResourceString(R.string.music_background_subtitle),
            checked = state.backgroundMusicEnabled,
            volume = state.backgroundMusicVolume,
            onChangeEnabled = { handler(MusicDialogEvent.SetBackgroundMusicEnabled(it)) },
            onChangeVolume = { handler(MusicDialogEvent.SetBackgroundVolume(it)) },
            modifier = Modifier.padding(top = 24.dp),
        )

        // The second card and the always-on row exist only when there is at least one background
        // sound; with an empty list the panel ends after the first card.
        if (state.availableBackgroundSounds.isNotEmpty()) {
            // Although titled with the tracks strings, this card reads and writes the
            // voice-instruction flag and volume, while its extra content shows the selected
            // background track name, which calls onClose when tapped.
            toggleItem(
                title = ResourceString(R.string.music_tracks_title),
                subtitle = ResourceString(R.string.music_tracks_subtitle),
                checked = state.voiceInstructionEnabled,
                volume = state.voiceInstructionsVolume,
                onChangeEnabled = { handler(MusicDialogEvent.SetVoiceInstructionEnabled(it)) },
                onChangeVolume = { handler(MusicDialogEvent.SetVoiceVolume(it)) },
                modifier = Modifier.padding(top = 20.dp),
                icon = {
                    Text(
                        state.selectedBackgroundMusic.name,
                        modifier = Modifier.padding(top = 12.dp).clickable(onClick = onClose),
                    )
                },
            )
            // The whole row is the tap target: it sends the negation of the current flag, so each
            // tap flips alwaysTurnBackgroundMusic, and the switch below only reflects the state it
            // is given.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickableItem { handler(MusicDialogEvent.SetBackgroundAlwaysTurn(!state.alwaysTurnBackgroundMusic)) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ToggleSwitch(state.alwaysTurnBackgroundMusic, enabled = true)
                Text(
                    stringResource(R.string.music_always_on),
                    modifier = Modifier.padding(start = 10.dp),
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}

/** Single track cell: title, a check mark when selected and a bottom divider. */
@Composable
fun optionRow(track: MusicTrackModel, selected: Boolean, modifier: Modifier) {
    // The fixed 40dp Box lets the divider be overlaid on the bottom edge of the row instead of
    // adding height below it.
    Box(modifier = modifier.height(40.dp)) {
        Row(Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f with a single ellipsized line keeps a long track name from pushing the
            // check mark out of the cell.
            Text(
                track.name,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2,
            )
            if (selected) {
                Icon(
                    painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp),
                    tint = MaterialTheme.colors.extended.accent,
                )
            }
        }
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = MaterialTheme.colors.extended.neutral.copy(alpha = 0.1f),
        )
    }
}

/**
 * Text with a leading 32dp rounded slot.
 */
@Composable
fun sectionTitle(
    text: String,
    modifier: Modifier = Modifier,
    trailing: @Composable () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The content passed as trailing is drawn inside this leading 32dp slot and clipped to 8dp
        // corners, so an image larger than the slot is cut to the rounded square.
        Box(Modifier.size(32.dp).clip(RoundedCornerShape(8.dp))) {
            trailing()
        }
        Text(
            text,
            modifier = Modifier.padding(start = 12.dp),
            style = MaterialTheme.typography.body2.medium(),
        )
    }
}

/**
 * Tinted pill with an icon and a label.
 */
@Composable
fun actionChip(
    text: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Modifier order matters: clip comes before background so the tint is rounded, and clickable
    // comes before padding so the padded area is part of the touch target and the ripple stays
    // inside the rounded shape.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.extended.primary.copy(alpha = 0.2f))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text, color = MaterialTheme.colors.extended.primary, style = MaterialTheme.typography.body2)
    }
}

/**
 * Wrapping grid of app chips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun chipGroup(
    items: List<MusicApp>,
    modifier: Modifier,
    onSelect: (MusicApp) -> Unit,
) {
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each chip's click forwards its own app, so onSelect receives the tapped item; FlowRow
        // wraps chips onto new lines with 12dp gaps both ways.
        items.forEach { app ->
            actionChip(text = app.name, icon = painterResource(app.iconRes), onClick = { onSelect(app) })
        }
    }
}

/** Tracks laid out two per row; a short last row is padded with empty cells. */
@Composable
fun optionGrid(
    options: List<MusicTrackModel>,
    selected: MusicTrackModel,
    onSelect: (MusicTrackModel) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Text(UiText.resolve(R.string.music_choose_track_title), style = MaterialTheme.typography.h2.bold())
        Spacer(Modifier.height(24.dp))
        // Rows are recomputed only when the options list changes; for example, five options give
        // rows of sizes 2, 2 and 1.
        val rows = remember(options) { options.chunked(2) }
        rows.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                row.forEach { track ->
                    val isSelected = track.id == selected.id
                    optionRow(track = track, selected = isSelected, modifier = Modifier.weight(1f).clickableItem { onSelect(track) })
                }
                // A short row gets 2 - size weighted spacers; for the last row of size 1 that adds
                // one spacer, so the single cell keeps half the width instead of stretching across
                // the row.
                repeat(2 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** Settings panel bound to [MusicSettingsViewModel]. */
@Composable
fun settingsScreen(
    initialSettings: MusicSettings,
    onClose: (MusicSettings) -> Unit,
    titleRes: Int?,
    sessionId: Long,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The view model is scoped by Hilt to the current navigation or owner scope, so it survives
    // recompositions of this screen.
    val viewModel: MusicSettingsViewModel = hiltViewModel()
    // Wrapping onClose keeps the effect collector using the latest callback without restarting
    // when the caller passes a new lambda.
    val currentOnClose = rememberUpdatedState(onClose)
    // Back presses do not close directly; they send the dismiss event and leave closing to the
    // view model's effect.
    BackHandler(enabled = true) { viewModel.handleEvent(DismissMusicDialog) }
    // Keyed only on initialSettings: ScreenLoad is sent on first composition and again whenever
    // initialSettings changes, but not when only titleRes or sessionId changes.
    LaunchedEffect(initialSettings) {
        viewModel.handleEvent(MusicDialogEvent.ScreenLoad(titleRes, sessionId, initialSettings))
    }
    CollectEffects(viewModel) { effect ->
        handleEffect(effect, context, currentOnClose.value)
    }
    // State changes recompose the panel; the view model is the single source of the values shown.
    val state by viewModel.state.collectAsState()

    throttledButton(
        state = state,
        handler = viewModel::handleEvent,
        modifier = modifier,
    )
}

/**
 * Maps each effect to a side effect outside composition: CloseScreen hands the new settings to the
 * caller, and OpenMusicApp starts the package's launch activity. getLaunchIntentForPackage returns
 * null when the package has no launch activity, and in that case nothing is started.
 */
private fun handleEffect(effect: MusicDialogAction, context: Context, onClose: (MusicSettings) -> Unit) {
    when (effect) {
        is MusicDialogAction.CloseScreen -> onClose(effect.newSettings)
        is MusicDialogAction.OpenMusicApp -> context.packageManager.getLaunchIntentForPackage(effect.app.applicationId)?.let(context::startActivity)
    }
}

/** Panel that sends [Close] through a modifier timed at 20 seconds. */
@Composable
fun throttledButton(
    state: MusicDialogState,
    handler: (MusicDialogEvent) -> Unit,
    modifier: Modifier,
) {
    // The same dismiss event is used for both the panel tap and the onClose passed into the
    // content, so both paths end in the view model.
    val onClick = { handler(DismissMusicDialog) }

    // The caller's modifier is extended with throttledClickable using 20_000L and the dismiss
    // lambda, making the whole panel a click target; scrolling inside the panel is turned off.
    contentPanel(
        modifier = modifier.composed(inspectorInfo = NoInspectorInfo) { throttledClickable(20_000L, onClick) },
        scrollable = false,
        content = {
            settingsContent(state, handler, onClose = { handler(DismissMusicDialog) })
        },
    )
}

/** App chips followed by three numbered steps joined by thin connectors. */
@Composable
fun settingsList(
    items: List<MusicApp>,
    onClick: (MusicApp) -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        Text(UiText.resolve(R.string.music_apps_title), style = MaterialTheme.typography.h2.bold())
        Text(
            stringResource(R.string.music_apps_subtitle),
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colors.extended.textSecondary,
            style = MaterialTheme.typography.body1,
        )
        // With no apps, the chip group and its 16dp top padding are skipped, and the hint follows
        // the subtitle directly.
        if (items.isNotEmpty()) {
            chipGroup(items, modifier = Modifier.padding(top = 16.dp), onSelect = onClick)
        }
        Text(
            stringResource(R.string.music_apps_hint),
            modifier = Modifier.padding(top = 18.dp),
            color = MaterialTheme.colors.extended.textSecondary,
            style = MaterialTheme.typography.body1.medium(),
        )
        sectionTitle(stringResource(R.string.music_apps_step_one), modifier = Modifier.padding(top = 8.dp)) {
            Image(painterResource(R.drawable.music_apps_step_one), contentDescription = null)
        }
        // The connector is 1dp wide and starts 16dp in, which is half of the 32dp icon slot in
        // sectionTitle, so the line sits under the centre of the step icons, 12dp tall with 4dp
        // gaps above and below.
        Box(
            Modifier
                .padding(vertical = 4.dp)
                .padding(start = 16.dp)
                .height(12.dp)
                .width(1.dp)
                .background(MaterialTheme.colors.extended.divider)
        )
        sectionTitle(ResourceString(R.string.music_apps_step_two).asString()) {
            Image(painterResource(R.drawable.music_apps_step_two), contentDescription = null)
        }
        // Same connector as above, joining step two to step three; keep both in step with the 32dp
        // slot size if that changes.
        Box(
            Modifier
                .padding(vertical = 4.dp)
                .padding(start = 16.dp)
                .height(12.dp)
                .width(1.dp)
                .background(MaterialTheme.colors.extended.divider)
        )
        sectionTitle(ResourceString(R.string.music_apps_step_three).asString()) {
            Image(painterResource(R.drawable.music_apps_step_three), contentDescription = null)
        }
    }
}

/**
 * Labelled on/off setting on a tinted card; while on, the volume slider and [icon] are shown.
 */
@Composable
fun toggleItem(
    title: ResourceString,
    subtitle: ResourceString,
    checked: Boolean,
    volume: Float,
    onChangeEnabled: (Boolean) -> Unit,
    onChangeVolume: (Float) -> Unit,
    modifier: Modifier,
    icon: (@Composable () -> Unit)? = null,
) {
    // Modifier order gives a rounded, tinted card: clip, then the 20% neutral background, then
    // inner padding so content stays inside the tint.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colors.extended.neutral.copy(alpha = 0.2f))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title.asString(), style = MaterialTheme.typography.body1.medium())
                Text(
                    subtitle.asString(),
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colors.extended.textSecondary,
                    style = MaterialTheme.typography.caption,
                )
            }
            // The switch does not hold its own state: it shows checked and reports the requested
            // value, so it only flips when the caller passes a new checked value back.
            Switch(checked, onChangeEnabled, modifier = Modifier.padding(start = 8.dp))
        }
        // While unchecked, both the slider and icon are removed with an animation, so volume
        // cannot be changed for a disabled setting.
        AnimatedVisibility(visible = checked) {
            Column {
                // The Material Slider's default range is 0f to 1f, so volume is expected in that
                // range and onChangeVolume receives values within it.
                Slider(value = volume, onValueChange = onChangeVolume)
                icon?.invoke()
            }
        }
    }
}
