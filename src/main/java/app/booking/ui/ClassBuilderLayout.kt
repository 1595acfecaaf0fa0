package app.booking.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.navigation.NavController
import app.builder.BuilderActions
import app.controls.PickerController
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.theme.isLargeScreen
import app.ui.modifier.noRippleClickable
import app.ui.strings.UiText
import com.bralerio.R
import kotlinx.coroutines.CoroutineScope
import planstate.PlanState
import zenlato.ZenlaToViewModel

/**
 * The builder's body in its box: the cover (picture and duration picker) above, the settings in a
 * bottom sheet whose peek is sized from the box's height, and, while [isLoading], a scrim that
 * swallows taps over everything.
 */
@Composable
fun BoxWithConstraintsScope.ClassBuilderLayout(
    configuration: Configuration,
    scaffoldState: BottomSheetScaffoldState,
    isLoading: Boolean,
    density: Density,
    plan: PlanState,
    actions: BuilderActions,
    onDurationChange: (Int) -> Unit,
    scope: CoroutineScope,
    pickerController: PickerController,
    isPremium: Boolean,
    onOptionToggle: (Boolean) -> Unit,
) {
    // A landscape window on a large screen.
    val wideLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && isLargeScreen()
    // Height reserved above the sheet: two thirds of the box there, else a fixed offset, larger on
    // large screens.
    val sheetOffset = if (wideLandscape) maxHeight * 2 / 3 else if (isLargeScreen()) 700.dp else 308.dp
    // The navigation-bar inset is added so the offset is measured above the bar.
    val sheetTop = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + sheetOffset
    // On short boxes the peek would be negative: clamped to zero.
    val peekHeight = (maxHeight - sheetTop + 42.dp).coerceAtLeast(0.dp)
    val sheetContentHeight = remember { mutableStateOf<Int?>(null) }
    val boxScope = this
    // How far the sheet is drawn up between its peek and its full content (0..1).
    val sheetProgress: State<Float> = remember(maxHeight, peekHeight) {
        derivedStateOf(SheetFractionCalculator(boxScope, density, peekHeight, sheetContentHeight, scaffoldState))
    }
    val bottomSheetState = scaffoldState.bottomSheetState
    BottomSheetScaffold(
        sheetContent = {
            ClassDetailContent(
                bottomSheetState,
                plan.practiceType,
                isLoading,
                actions.onPracticeTypeClick,
                plan.focusZones,
                actions.onFocusZonesClick,
                plan.difficulty,
                actions.onIntensityClick,
                plan.instructor,
                actions.onInstructorClick,
                plan.savasanaDuration,
                actions.onSavasanaClick,
                plan.warmUpEnabled,
                onOptionToggle,
                { 180f * sheetProgress.value },
                false,
                Modifier.onGloballyPositioned { sheetContentHeight.value = it.size.height },
            )
        },
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetPeekHeight = peekHeight,
    ) {
        ClassCover(
            // Fully drawn up, the cover is dimmed to half.
            { lerp(0f, 0.5f, sheetProgress.value) },
            plan.duration,
            pickerController,
            SheetToggleAction(0, scope, bottomSheetState),
            isLoading,
            isPremium,
            onDurationChange,
            plan.image,
            plan.practiceType,
            Modifier.height(sheetTop),
        )
    }
    // Drawn after the scaffold, so it lies over it.
    if (isLoading) {
        val extended = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Box(Modifier.fillMaxSize().background(extended.scrim.copy(alpha = 0.3f)).noRippleClickable {})
    }
}

/**
 * The builder screen's content once its [planState] is loaded: the layout and the generate button
 * ([ClassBuilderContent]) wired to [viewModel]; the setting rows open their option sheets on
 * [navigator].
 */
@Composable
fun ClassBuilderScreenContent(
    viewModel: ZenlaToViewModel,
    planState: State<PlanState?>,
    sessionState: State<Boolean>,
    navigator: NavController,
) {
    val plan = planState.value ?: return
    val pickerController = remember { PickerController() }
    val actions = remember(navigator) {
        BuilderActions(
            // The option sheets' routes: YogaTypeMenuItem, FocusZonesScreen, DifficultyMenuItem,
            // InstructorScreen, SavasanaScreen.
            onPracticeTypeClick = { navigator.navigate("wb_yoga_type") },
            onFocusZonesClick = { navigator.navigate("wb_focus_zones") },
            onIntensityClick = { navigator.navigate("wb_difficulty") },
            onInstructorClick = { navigator.navigate("wb_instructor") },
            onSavasanaClick = { navigator.navigate("wb_savasana") },
        )
    }
    ClassBuilderContent(
        plan = plan,
        isLoading = sessionState.value,
        isPremium = false,
        pickerController = pickerController,
        onDurationChange = viewModel::changeDuration,
        onGenerateClick = viewModel::generateWorkout,
        onOptionToggle = viewModel::changeWarmUp,
        actions = actions,
        modifier = Modifier.fillMaxSize(),
    )
}

/** The practice type's name as the builder shows it. */
val PlanState.ExerciseCategory.title: UiText
    get() = when (this) {
        PlanState.ExerciseCategory.BALANCE -> UiText.resource(R.string.builder_value_focus_balance)
        PlanState.ExerciseCategory.FLEXIBILITY -> UiText.resource(R.string.builder_value_focus_flexibility)
        PlanState.ExerciseCategory.STRENGTH -> UiText.resource(R.string.builder_value_focus_power)
        PlanState.ExerciseCategory.CHAIR -> UiText.resource(R.string.ui6_home_template_chair_yoga)
        PlanState.ExerciseCategory.WALL_PILATES -> UiText.resource(R.string.ui6_home_template_wall_pilates)
        PlanState.ExerciseCategory.SOFA -> UiText.resource(R.string.ui6_home_template_sofa)
        PlanState.ExerciseCategory.SOMATIC -> UiText.resource(R.string.ui6_home_template_somatic)
    }
