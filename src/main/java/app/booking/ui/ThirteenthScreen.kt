/*
 * Builds a class-setup screen in Compose. ClassBuilderScreen gets a view model scoped to the
 * activity. It collects the view model's plan and loading flows, sends its one-off events to a
 * collector and its messages to the snackbar host, and passes the rest to the screen content.
 * ClassBuilderContent places a layout area that takes the remaining height above a generate button
 * and a total-minutes caption. ClassDetailContent draws the settings sheet, and which rows it
 * shows depends on the exercise category; every edit goes back to the caller through a callback.
 * ClassCover stacks the artwork, a duration picker and a dimming overlay; the overlay's alpha and
 * the sheet handle's rotation are lambdas read during drawing.
 */
package app.booking.ui

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.BottomSheetState
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.builder.BuilderActions
import app.components.CollectEvents
import app.components.DurationInfoDialog
import app.components.OptionInfoDialog
import app.ui.components.ScreenContainer
import app.components.SelectorTile
import app.components.SettingRow
import app.components.SwitchRow
import app.ui6.findActivity
import app.ui6.ImageUtils
import app.ui.modifier.noRippleClickable
import androidx.lifecycle.viewmodel.compose.viewModel as obtainViewModel
import app.ui.components.rememberMutableState as rememberDialogState
import app.common.rememberThrottledClick
import app.controls.PickerController
import app.ui.snackbar.LocalSnackbarController as LocalMessageHost
import app.navigation.compose.LocalNavController as LocalNavigator
import app.picker.DurationPicker
import planstate.PlanState
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.training.Difficulty
import app.training.InstructorType
import app.training.Tag
import app.button.PrimaryButton
import app.button.ButtonState
import androidx.compose.ui.res.stringResource
import app.ui.strings.ResourceText
import app.ui.strings.UiText
import zenlato.ZenlaToViewModel as ClassBuilderViewModel
import app.theme.isLargeScreen as isWideScreen
import android.net.Uri
import app.training.WbPreviewArguments
import kotlinx.serialization.json.Json
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * The only state kept here is which info dialog is open. Both the handle image and the sheet body
 * pass the same scope and sheetState to SheetToggleAction, each with its own first argument.
 */
@Composable
fun ClassDetailContent(
    sheetState: BottomSheetState,
    category: PlanState.ExerciseCategory,
    isLoading: Boolean,
    onPracticeTypeClick: () -> Unit,
    focusZones: ImmutableList<Tag>,
    onFocusZonesClick: () -> Unit,
    intensity: Difficulty,
    onIntensityClick: () -> Unit,
    instructor: InstructorType,
    onInstructorClick: () -> Unit,
    savasanaMinutes: Int,
    onSavasanaClick: () -> Unit,
    isOptionEnabled: Boolean,
    onOptionToggle: (Boolean) -> Unit,
    handleRotation: () -> Float,
    isRestricted: Boolean,
    modifier: Modifier,
) {
    // Throws IllegalStateException on an empty list, because the focus-zones tile below reads
    // focusZones.first().
    if (focusZones.isEmpty()) error("pass at least one focus zone")
    val scope = rememberCoroutineScope()
    // Holds which info dialog is open: 1, 2 or none.
    val dialogState: MutableState<Int?> = rememberDialogState(null)
    // Dialogs are composed ahead of the column. Their dismiss callbacks set the value back to
    // null, which removes them on the next recomposition, and any value other than 1 or 2 shows no
    // dialog.
    when (dialogState.value) {
        1 -> DurationInfoDialog({ dialogState.value = null })
        2 -> OptionInfoDialog({ dialogState.value = null })
    }

    // Vertical scrolling keeps the lower rows reachable when the sheet is shorter than its
    // content.
    Column(modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // Rotation is read inside the graphicsLayer block, so a changing handleRotation only
        // updates the layer and does not recompose this image.
        Image(
            painter = painterResource(2131231294),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .noRippleClickable(onClick = SheetToggleAction(0, scope, sheetState))
                .padding(12.dp)
                .graphicsLayer { rotationZ = handleRotation() },
        )

        // Wide screens get 100.dp of side padding and all others 16.dp; ClassBuilderContent uses
        // the same rule for the button.
        val horizontalPadding = if (isWideScreen()) 100.dp else 16.dp
        // Fails fast with IllegalStateException when the theme has not provided ExtendedColors.
        val extendedColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The whole sheet body is clickable as well as the handle, and it has rounded corners at
        // the top only.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable(onClick = SheetToggleAction(1, scope, sheetState))
                .background(extendedColors.sheetBackground, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .padding(horizontal = horizontalPadding, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Loading alone disables the tiles and the instructor and intensity rows; the savasana
            // row and the switch also need isRestricted to be false.
            val enabled = !isLoading
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                SelectorTile(
                    painterResource(2131231291),
                    ResourceText(2131887896),
                    category.title,
                    onPracticeTypeClick,
                    Modifier.weight(1f),
                    enabled,
                )
                // With three zones the tile shows the first zone's title and the badge "+2"; with
                // exactly one zone there is no badge.
                val badge = if (focusZones.size > 1) UiText.text("+" + (focusZones.size - 1)) else null
                SelectorTile(
                    painterResource(2131231287),
                    ResourceText(2131887894),
                    focusZones.first().title,
                    onFocusZonesClick,
                    Modifier.weight(1f),
                    enabled,
                    badge,
                )
            }

            // The instructor row appears only for CHAIR.
            if (category == PlanState.ExerciseCategory.CHAIR) {
                SettingRow(
                    painterResource(2131231288),
                    ResourceText(2131887895),
                    ResourceText(instructor.instructorName),
                    onInstructorClick,
                    enabled = enabled,
                )
            }

            SettingRow(
                painterResource(2131231286),
                ResourceText(2131887892),
                ImageUtils.getDifficultyText(intensity),
                onIntensityClick,
                enabled = enabled,
            )

            // The savasana row appears for every category except these four.
            if (category !in listOf(
                    PlanState.ExerciseCategory.WALL_PILATES,
                    PlanState.ExerciseCategory.CHAIR,
                    PlanState.ExerciseCategory.SOFA,
                    PlanState.ExerciseCategory.SOMATIC,
                )
            ) {
                // For example, 5 minutes with no restriction gives the formatted minutes text.
                // Zero minutes, or any restriction, falls back to the plain resource text.
                val savasanaValue = if (savasanaMinutes != 0 && !isRestricted) {
                    UiText.resource(2131887898, savasanaMinutes.toString())
                } else {
                    ResourceText(2131887899)
                }
                // Its info button opens dialog 1.
                SettingRow(
                    painterResource(2131231289),
                    ResourceText(2131887897),
                    savasanaValue,
                    onSavasanaClick,
                    onInfoClick = { dialogState.value = 1 },
                    enabled = !isLoading && !isRestricted,
                )
            }

            // The switch is hidden only for WALL_PILATES. When restricted it shows as off and
            // disabled, whatever isOptionEnabled is, and its info button opens dialog 2.
            if (category != PlanState.ExerciseCategory.WALL_PILATES) {
                SwitchRow(
                    painterResource(2131231290),
                    ResourceText(2131887901),
                    isOptionEnabled && !isRestricted,
                    onOptionToggle,
                    null,
                    { dialogState.value = 2 },
                    !isLoading && !isRestricted,
                )
            }
        }
    }
}

/**
 * Layers, back to front: the cropped artwork, the centered duration picker, and an optional black
 * overlay that takes clicks.
 */
@Composable
fun ClassCover(
    overlayAlpha: () -> Float,
    duration: Int,
    pickerController: PickerController,
    onOverlayClick: () -> Unit,
    isLoading: Boolean,
    isPremium: Boolean,
    onDurationChange: (Int) -> Unit,
    artwork: PlanState.Image,
    category: PlanState.ExerciseCategory,
    modifier: Modifier,
) {
    val context = LocalContext.current
    Box(modifier.fillMaxSize()) {
        Image(
            painter = painterResource(artwork.resId),
            contentDescription = remember(artwork) {
                val resourceEntryName = context.resources.getResourceEntryName(artwork.resId)
                artwork.category.key + "/" + resourceEntryName
            },
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        // The picker is disabled while loading. The premium flag and the controller are passed
        // through unchanged.
        DurationPicker(
            duration,
            ResourceText(2131887641),
            category,
            Modifier.align(Alignment.Center).padding(36.dp),
            !isLoading,
            isPremium = isPremium,
            onValueChange = onDurationChange,
            controller = pickerController,
        )
        // derivedStateOf makes this composable recompose only when the alpha crosses between zero
        // and positive. Frame-by-frame alpha changes are read in drawBehind, during drawing.
        val showOverlay = remember { derivedStateOf { overlayAlpha() > 0f } }
        // At alpha zero the overlay box is not composed at all, so taps reach the picker
        // underneath.
        if (showOverlay.value) {
            Box(
                Modifier
                    .fillMaxSize()
                    .noRippleClickable(onClick = onOverlayClick)
                    .drawBehind { drawRect(Color.Black, alpha = overlayAlpha()) },
            )
        }
    }
}

/**
 * Stacks the builder layout, the generate button and a caption whose minute total comes from the
 * plan.
 */
@Composable
fun ClassBuilderContent(
    plan: PlanState,
    isLoading: Boolean,
    isPremium: Boolean,
    pickerController: PickerController,
    onDurationChange: (Int) -> Unit,
    onGenerateClick: () -> Unit,
    onOptionToggle: (Boolean) -> Unit,
    actions: BuilderActions,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    Column(modifier) {
        val sheetHostState = rememberBottomSheetScaffoldState()
        // weight(1f) gives the layout all the height left after the button and caption.
        // BoxWithConstraints makes that size known to its content.
        BoxWithConstraints(Modifier.weight(1f)) {
            ClassBuilderLayout(
                configuration,
                sheetHostState,
                isLoading,
                density,
                plan,
                actions,
                onDurationChange,
                scope,
                pickerController,
                isPremium,
                onOptionToggle,
            )
        }

        // While loading, the button shows its loading state instead of the label.
        val buttonState = if (isLoading) {
            ButtonState.Loading()
        } else {
            ButtonState.Label(stringResource(2131886158))
        }
        val horizontalPadding = if (isWideScreen()) 100.dp else 16.dp
        // The click is wrapped by rememberThrottledClick and runs onGenerateClick in the
        // composition's scope, which is cancelled when this composable leaves.
        PrimaryButton(
            buttonState,
            rememberThrottledClick { scope.launch { onGenerateClick() } },
            Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        )

        // Worked example: a duration of 7 shows "7". A duration of 20 with a savasanaDuration of 3
        // shows "23".
        val minutes = plan.duration
        // Durations above seven minutes include the extra minutes.
        val title = UiText.resource(
            2131887900,
            (if (minutes <= 7) minutes else minutes + plan.savasanaDuration).toString(),
        ).asString()
        // Same theme check as in ClassDetailContent; it throws if no ExtendedColors is provided.
        val extendedColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp).align(Alignment.CenterHorizontally),
            color = extendedColors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * Entry point of the screen. It wires the view model's flows to navigation, the snackbar host and
 * the content.
 */
@Composable
fun ClassBuilderScreen() {
    val context = LocalContext.current
    // Throws ClassCastException if the context does not resolve to a ComponentActivity. Using the
    // activity as owner keeps the view model alive beyond this composable and shares it within
    // that activity.
    val activity = remember { context.findActivity() as ComponentActivity }
    val viewModel: ClassBuilderViewModel =
        obtainViewModel(ClassBuilderViewModel::class.java, activity, null, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)
    val navigator = LocalNavigator.current
    val messageHost = LocalMessageHost.current
    // A null plan value means the plan is not ready yet; the container below treats that as
    // loading.
    val planState = viewModel.state.collectAsState()
    val sessionState = viewModel.loadingState.collectAsState()
    // Keyed on Unit, the collection starts once per entry into composition and is cancelled when
    // the screen leaves.
    LaunchedEffect(Unit) {
        // Each generated workout opens the preview (WorkoutPreviewDestination, "wb_workout_preview"),
        // its arguments as JSON under "arg_arguments".
        viewModel.eventFlow.collect(BuilderStateCollector(navigator, viewModel))
    }
    // Each message from the view model is shown as an error through the snackbar host.
    CollectEvents(viewModel.messages) { messageHost.showError(it) }
    // The container reports loading until the first non-null plan arrives.
    ScreenContainer(
        isLoading = planState.value == null,
        content = { ClassBuilderScreenContent(viewModel, planState, sessionState, navigator) },
    )
}
