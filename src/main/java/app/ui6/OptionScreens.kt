/*
 * Builds an options screen backed by a Hilt-provided ViewModel, along with playground previews for
 * option cards and a predictive back handler. ImageOptionsScreen creates the ViewModel from its
 * args, collects its state and sends effects to navigation. It also returns screen results and
 * back presses to the ViewModel, then hands the state and the event handler to ScreenContainer.
 * ScreenContainer wraps OptionsBody in a scaffold whose close icon emits an event. OptionContent
 * keeps local preview state, renders one card from it and offers controls that edit that state;
 * the two preview functions only choose which card composable and images to use.
 */
package app.ui6

import androidx.activity.BackEventCompat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.PredictiveBackHandlerCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import arguments.OptionsArgs
import app.theme.LocalAppColors
import designsystem.LocalAppTypography
import entrypoint.OptionsEntryPoint
import injection.rememberEntryPoint
import kotlinx.coroutines.flow.Flow
import model.ImageSelectionOption
import options.OptionsViewModel
import app.theme.ExtendedColors
import results.ScreenResults
import routing.LocalNavController
import screenstate.OptionsEvent
import screenstate.OptionsState
import selection.SelectionType
import tech.torravel.fitapps_arch.mvi.Event
import app.theme.LocalExtendedColors
import toolbar.ToolbarStyle

@Composable
fun ImageOptionsScreen(
    args: OptionsArgs,
    modifier: Modifier = Modifier
) {
    // ViewModel
    val entryPoint = rememberEntryPoint(LocalContext.current, OptionsEntryPoint::class.java, false)
    // Remembered so the entry point is asked for the factory once, not on every recomposition.
    val assistedFactory = remember { entryPoint.optionsViewModelFactory() }
    // The initializer runs only when the owner's store has no OptionsViewModel yet, so args from
    // the first creation stay in effect and later args do not rebuild it.
    val viewModel: OptionsViewModel = viewModel(
        factory = viewModelFactory {
            initializer { assistedFactory.create(args) }
        }
    )

    // NavController
    val navController = LocalNavController.current

    // State
    val state by viewModel.state.collectAsState()
    // Keyed on Unit, so it runs when the screen enters composition and not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown()
    }
    // ViewModel effects become navigation actions on the current NavController.
    CollectEffects(viewModel) { effect -> navController.handleEffect(effect) }
    // Results that other screens deliver through the NavController go back into the ViewModel.
    ScreenResults.Observe(navController) { result -> viewModel.onResult(result) }

    // BackHandler
    BackHandler {
        // The system back press is intercepted, and the ViewModel decides what back means here.
        viewModel.onBackPressed()
    }

    // The bound reference routes every UI event straight into the ViewModel.
    ScreenContainer(state, viewModel::handleEvent, modifier)
}

@Composable
fun ScreenContainer(
    state: OptionsState,
    onEvent: (Event) -> Unit,
    modifier: Modifier
) {
    val closeIcon = painterResource(2131231124)
    MaterialTheme.colors
    // The safe cast turns a missing or wrongly typed provider into null, which fails fast with a
    // message about the theme setup.
    val extendedColors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of " + ExtendedColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    // The close icon, tinted with the toolbar icon color, emits CloseClicked instead of navigating
    // directly.
    val navigationIcon = navigationIcon(closeIcon, extendedColors.toolbarIcon) {
        onEvent(OptionsEvent.CloseClicked)
    }
    ScreenScaffold(
        modifier = modifier,
        toolbar = screenToolbar(ToolbarStyle.Default, navigationIcon)
    ) {
        OptionsBody(state, onEvent)
    }
}

@Composable
fun OptionImage(
    res: ImageSelectionOption,
    modifier: Modifier = Modifier
) {
    // The image sits at the end edge, with 8dp of horizontal padding.
    Box(
        modifier = modifier.padding(horizontal = 8.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Image(
            painter = painterResource(res.imageRes),
            contentDescription = res.contentDescription
        )
    }
}

@Composable
fun OptionsPreview() {
    // OptionContent calls first() on this list, so it must hold at least one resource.
    val images = remember { listOf(2131231644) }
    OptionContent(images = images) { modifier, title, subtitle, selectionType, selected, image, onSelectedChange ->
        BigOptionCard(modifier, title, subtitle, selectionType, selected, image, onSelectedChange)
    }
}

@Composable
fun ImageOptionsPreview(modifier: Modifier = Modifier) {
    val images = remember { listOf(2131231279, 2131231271) }
    OptionContent(images = images, modifier = modifier) { optionModifier, title, subtitle, selectionType, selected, image, onSelectedChange ->
        ImageOptionCard(optionModifier, title, subtitle, selectionType, selected, image, onSelectedChange)
    }
}

@Composable
fun OptionContent(
    images: List<Int>,
    modifier: Modifier = Modifier,
    option: @Composable (Modifier, String, String?, SelectionType, Boolean, Painter?, (Boolean) -> Unit) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Option Big",
            modifier = Modifier.align(Alignment.End),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title
        )
        // Each control below reads and writes one of these holders through value, and the card
        // above them reads the same holders.
        val title = rememberState("Lose weight")
        val subtitleEnabled = rememberState(false)
        val subtitle = rememberState("I'm new to fitness")
        val selected = rememberState(false)
        val selectionType = rememberState(SelectionType.NONE)
        val imageEnabled = rememberState(false)
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one image.
        val image = rememberState(images.first())

        // The subtitle and image arrive as null while their switches are off, and the card's
        // selection callback writes back into selected.
        option(
            Modifier.padding(top = 32.dp),
            title.value,
            if (subtitleEnabled.value) subtitle.value else null,
            selectionType.value,
            selected.value,
            if (imageEnabled.value) painterResource(image.value) else null,
            { selected.value = it }
        )

        PlaygroundTextField("Title", title.value, Modifier.padding(top = 32.dp)) { title.value = it }
        PlaygroundDivider(null)

        PlaygroundSwitch("Subtitle enabled", subtitleEnabled.value, Modifier.padding(top = 8.dp)) {
            subtitleEnabled.value = it
        }
        // The subtitle text survives while the field is hidden, so turning the switch back on
        // restores it.
        AnimatedVisibility(visible = subtitleEnabled.value) {
            PlaygroundTextField("Subtitle", subtitle.value, Modifier.padding(top = 8.dp)) { subtitle.value = it }
        }
        PlaygroundDivider(null)

        // The enum values are remembered so the list is built once.
        val selectionTypes = remember { SelectionType.values().toList() }
        // Each dropdown item sets the selection type when clicked.
        PlaygroundDropdown(
            "Selection type",
            selectionTypes,
            selectionType.value,
            Modifier.padding(top = 8.dp),
            false
        ) { type ->
            Text(text = type.name, modifier = Modifier.clickable { selectionType.value = type })
        }
        PlaygroundDivider(null)

        PlaygroundSwitch("Use Image", imageEnabled.value) { imageEnabled.value = it }
        AnimatedVisibility(visible = imageEnabled.value) {
            Row {
                // A tapped thumbnail stores its resource in image, and the card shows it only
                // while Use Image is on.
                images.forEach { res ->
                    Image(
                        painter = painterResource(res),
                        contentDescription = null,
                        modifier = Modifier.clickable { image.value = res }
                    )
                }
            }
        }
    }
}

@Composable
fun PredictiveBackHandler(
    enabled: Boolean,
    onBack: suspend (Flow<BackEventCompat>) -> Unit
) {
    // The callback is created once, so it reads onBack through this state to always call the
    // latest lambda.
    val currentOnBack = rememberUpdatedState(onBack)
    val onBackScope = rememberCoroutineScope()
    // Remembered once; changes to enabled reach it through the effect below rather than by making
    // a new callback.
    val backCallback = remember { PredictiveBackHandlerCallback(enabled, onBackScope, currentOnBack) }
    LaunchedEffect(enabled) {
        backCallback.setIsEnabled(enabled)
    }
    // Throws when no dispatcher owner is in scope, because there is nothing to register with.
    val backDispatcher = (LocalOnBackPressedDispatcherOwner.current
        ?: throw IllegalStateException(
            "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
        )).onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registers the callback for the lifecycle and unregisters it when left
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Keyed on the owner and the dispatcher, so a change to either removes the callback and
        // registers it again.
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        onDispose { backCallback.remove() }
    }
}

/**
 * Never returns normally, and it throws IllegalArgumentException carrying the given message.
 */
fun throwIllegalArgumentException(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * Always throws IllegalStateException with the given message.
 */
fun throwIllegalStateException(message: String) {
    throw IllegalStateException(message)
}

/**
 * Same behavior as throwIllegalStateException: it always throws IllegalStateException.
 */
fun failWithIllegalState(message: String) {
    throw IllegalStateException(message)
}
