/*
 * Shows the instructor screen and provides themed UI and serialization helpers. SecondaryScreen
 * gets a Hilt view model, collects its state, starts its effect work once and observes its effects
 * with a navigation-aware handler. It then passes the state and the event callback to the
 * stateless SecondaryScreenContent. ThemedSurface wraps a Material Switch whose default colors
 * come from the extended theme, looked up through requireExtendedColors. Two extensions check that
 * kotlinx serialization encoders and decoders are the Json variants.
 */
package app.ui6

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.account2.DeleteAccountState
import app.deleteaccount.DeleteAccountEvent
import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.OpenSubscriptionsCoroutine
import app.instructor.InstructorEffectsCoroutine
import app.instructor.MeetInstructorEvent
import app.instructor.MeetInstructorViewModel
import app.meet.MeetInstructorState
import app.navigation.LocalNavController
import app.profile.dialogs.ProfileDialogs
import app.theme.LocalExtendedColors
import app.theme.ExtendedColors
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.UiText
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

@Composable
fun SecondaryScreen() {
    val viewModel: MeetInstructorViewModel = hiltViewModel()
    val screenState by viewModel.state.collectAsState()
    val navigationController = LocalNavController.current


    // Keyed on Unit, so the effect starts once when the screen enters composition and is not
    // restarted on recomposition. It starts again only if the screen leaves and re-enters
    // composition.
    LaunchedEffect(Unit) {
        viewModel.instructorEffects()
    }

    viewModel.ObserveEffects(
        InstructorEffectsCoroutine(navigationController)
    )

    // System back is intercepted and sent as the same BackClicked event the toolbar arrow sends,
    // so the view model handles both in one place.
    BackHandler { viewModel.handleEvent(MeetInstructorEvent.BackClicked) }

    // The content sees only state and a callback, so it can be driven by any MeetInstructorState
    // without a view model.
    SecondaryScreenContent(
        state = screenState,
        onEvent = viewModel::handleEvent
    )
}

@Composable
internal fun SecondaryScreenContent(
    state: MeetInstructorState,
    onEvent: (MeetInstructorEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val backIcon = painterResource(id = R.drawable.ic_arrow_back_dark)
    val tintColor = requireExtendedColors().textMain
    val navIcon = navigationIcon(backIcon, tintColor) { onEvent(MeetInstructorEvent.BackClicked) }

    ScreenScaffold(
        topBar = topBar(navigationIcon = navIcon)
    ) {
        ScreenContent(state = state, onEvent = onEvent, modifier = modifier)
    }
}

/**
 * The colors default is evaluated only when the caller omits it. Only in that case does the switch
 * need an extended theme in scope; without one, requireExtendedColors throws.
 */
@Composable
fun ThemedSurface(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = requireExtendedColors().strokeColor,
        checkedTrackAlpha = 0.2f,
        uncheckedThumbColor = requireExtendedColors().accentPrimary,
        uncheckedTrackColor = requireExtendedColors().accentWhite,
        uncheckedTrackAlpha = 1f,
    ),
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors
    )
}

@Composable
private inline fun requireExtendedColors(): ExtendedColors {
    // The Material colors are read before the extended ones
    MaterialTheme.colors
    // A missing or wrongly typed value makes as? return null, so the elvis throws with a hint
    // about theme setup.
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Only validates and returns Unit, so callers that need JsonEncoder members must cast themselves.
 */
fun Encoder.requireJsonEncoder() {
    if (this !is JsonEncoder) {
        throw IllegalStateException("This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}")
    }
}

/**
 * Returns the cast decoder, so callers can use Json-specific members directly.
 */
fun Decoder.requireJsonDecoder(): JsonDecoder {
    return this as? JsonDecoder
        ?: throw IllegalStateException("This serializer can be used only with Json format." +
                "Expected Decoder to be JsonDecoder, got ${this::class}")
}
