package zenlato

import analytics.AnalyticsManager
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import app.ui.strings.UiText
import com.bralerio.R
import app.workout2.DefaultWorkoutSettingsProvider
import app.workout2.ZenlaToSettingsHolder
import app.workout2.WorkoutGenerationUseCase
import app.workout2.save
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import app.navigation.WorkoutStyle
import planstate.PlanState
import settingsmap.SettingsMapper
import app.training.Difficulty
import app.training.InstructorType
import java.time.Duration
import app.training.Tag
import app.training.WbPreviewArguments
import app.training.ZenlaToSettings
import app.ui7.VibratorHelper
import viewmodel.CoroutineViewModel

class ZenlaToViewModel(
    context: Context,
    private val getZenlaToSettingsInteractor: DefaultWorkoutSettingsProvider,
    private val saveZenlaToSettingsInteractor: ZenlaToSettingsHolder,
    internal val analyticsManager: AnalyticsManager,
    internal val generateWorkoutInteractor: WorkoutGenerationUseCase,
    private val zenlaToStateMapper: SettingsMapper,
) : CoroutineViewModel() {

    /**
     * Null until the defaults load; state filters nulls out, so no model is built before then.
     */
    internal val settingsFlow = MutableStateFlow<ZenlaToSettings?>(null)

    /**
     * One random image per category, picked once per view model, so the picture stays the same
     * while settings change.
     */
    internal val imagesByCategory: MutableStateFlow<Map<PlanState.Category, PlanState.Image>> =
        MutableStateFlow(buildImageMap())

    /**
     * Starts as null and is collected eagerly in stateScope; it is rebuilt whenever either the
     * settings or the image map changes.
     */
    val state: StateFlow<PlanState?> =
        combine(settingsFlow.filterNotNull(), imagesByCategory) { settings, images ->
            val image = resolveImage(settings.yogaType, settings.instructor, images)
            zenlaToStateMapper.transform(
                SettingsMapper.Params(
                    settings = settings,
                    mainImage = image
                )
            )
        }.stateIn(scope.scope, SharingStarted.Eagerly, null)

    internal val loadingFlow = MutableStateFlow(true)

    val loadingState: StateFlow<Boolean> = loadingFlow.asStateFlow()

    internal val eventChannel = MutableSharedFlow<WbPreviewArguments>()

    val eventFlow: SharedFlow<WbPreviewArguments> = eventChannel.asSharedFlow()

    private val resourceHelper = VibratorHelper(context)

    internal val messageChannel = MutableSharedFlow<UiText>()

    /** Texts for the screen to show, e.g. that a workout could not be generated. */
    val messages: SharedFlow<UiText> = messageChannel.asSharedFlow()

    init {
        launch {
            val settings = getZenlaToSettingsInteractor.createDefaultWorkout()
            // Set before the collector below subscribes; the StateFlow hands this current value to
            // it first, which is why drop(1) is needed.
            settingsFlow.value = settings
            // The defaults are in: changes are taken from now on.
            loadingFlow.value = false

            // Later changes are saved once they settle; the initially loaded value is skipped.
            settingsFlow
                .filterNotNull()
                .drop(1)
                .debounce(500)
                .collect {
                    // Edits that come less than 500 ms apart save only the last one. The collect
                    // never completes, so this coroutine stays suspended for the scope's lifetime.
                    saveZenlaToSettingsInteractor.save(it)
                }
        }
    }

    /** A new level; dropped while a workout is being generated or before the settings load. */
    fun changeDifficulty(difficulty: Difficulty) = changeSettings { it.copy(difficulty = difficulty) }

    /** A new chair-yoga instructor; dropped like [changeDifficulty]. */
    fun changeInstructor(instructor: InstructorType) = changeSettings { it.copy(instructor = instructor) }

    /** A new savasana length in whole minutes; dropped like [changeDifficulty]. */
    fun changeSavasanaDuration(minutes: Int) =
        changeSettings { it.copy(savasanaDuration = Duration.ofMinutes(minutes.toLong())) }

    /** A new workout length in whole minutes, with a short tick when it differs from the shown one; dropped like [changeDifficulty]. */
    fun changeDuration(minutes: Int) {
        val current = state.value
        if (current == null || minutes != current.duration) {
            // Predefined vibration effects need API 29. Older devices get a 25 ms one-shot at
            // default amplitude (-1).
            resourceHelper.vibrate(
                if (Build.VERSION.SDK_INT >= 29) VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
                else VibrationEffect.createOneShot(25L, -1)
            )
            changeSettings { it.copy(duration = Duration.ofMinutes(minutes.toLong())) }
        }
    }

    // wbpreview
    /**
     * A focus zone chosen ([selected]) or dropped (the focus-zones sheet): the whole body replaces the
     * others and gives way to the first zone chosen after it; dropping the last zone is dropped (the
     * builder needs one); dropped like [changeDifficulty].
     */
    fun changeFocusZone(zone: Tag, selected: Boolean) = changeSettings { settings ->
        val current = Tag.toExerciseList(settings.problemZones)
        val zones = when {
            zone == Tag.TOTAL_BODY || (selected && current == listOf(Tag.TOTAL_BODY)) -> zone.problemZones.toSet()
            selected -> settings.problemZones + zone.problemZones
            else -> (current - zone).flatMap { it.problemZones }.toSet()
        }
        if (zones.isEmpty()) settings else settings.copy(problemZones = zones)
    }

    /** Warm-up on or off; dropped like [changeDifficulty]. */
    fun changeWarmUp(enabled: Boolean) = changeSettings { it.copy(warmUpEnabled = enabled) }

    /**
     * Generates a workout from the current settings; the preview opens through [eventFlow]. Loading
     * while it runs; a failure is told through [messages].
     */
    fun generateWorkout() {
        val settings = settingsFlow.value
        if (settings == null || loadingFlow.value) return
        loadingFlow.value = true
        launch(onError = { messageChannel.emit(UiText.resource(R.string.mainscr_generate_error)) }) {
            try {
                loadSettings(settings)
            } finally {
                loadingFlow.value = false
            }
        }
    }

    /** Replaces the whole settings value, unless loading or no settings exist yet. */
    private fun changeSettings(change: (ZenlaToSettings) -> ZenlaToSettings) {
        if (!loadingFlow.value) {
            settingsFlow.value?.let { settingsFlow.value = change(it) }
        }
    }

    /**
     * Picks the image for the workout style; chair yoga depends on the instructor,
     * anything else falls back to the main image.
     */
    internal fun resolveImage(
        style: WorkoutStyle?,
        instructor: InstructorType?,
        images: Map<PlanState.Category, PlanState.Image>,
    ): PlanState.Image {
        // A null style falls through to else and gets the MAIN image.
        val image = when (style) {
            // Any instructor other than ANKE, including null, gets the CHAIR_JOHN image.
            WorkoutStyle.CHAIR_YOGA ->
                if (instructor == InstructorType.ANKE) images[PlanState.Category.CHAIR_ANKE]
                else images[PlanState.Category.CHAIR_JOHN]
            WorkoutStyle.SOFA_YOGA -> images[PlanState.Category.SOFA]
            WorkoutStyle.WALL_PILATES -> images[PlanState.Category.WALL_PILATES]
            WorkoutStyle.SOMATIC_YOGA -> images[PlanState.Category.SOMATIC]
            else -> images[PlanState.Category.MAIN]
        }
        // buildImageMap fills every category, so this is reached only for a map missing a key; it
        // then uses the first main image's id.
        return image ?: PlanState.Image(PlanState.Category.MAIN, 2131231556)
    }

    /**
     * Every list must stay non-empty, because random() throws NoSuchElementException on an empty
     * list. Each image's category must match the key it is stored under in buildImageMap.
     */
    companion object {
        // Drawable resource ids for each image category.
        private val mainImages = listOf(
            PlanState.Image(PlanState.Category.MAIN, 2131231556),
            PlanState.Image(PlanState.Category.MAIN, 2131231557),
            PlanState.Image(PlanState.Category.MAIN, 2131231558),
            PlanState.Image(PlanState.Category.MAIN, 2131231559),
            PlanState.Image(PlanState.Category.MAIN, 2131231560),
        )

        private val chairFirstInstructorImages = listOf(
            PlanState.Image(PlanState.Category.CHAIR_ANKE, 2131231550),
            PlanState.Image(PlanState.Category.CHAIR_ANKE, 2131231551),
            PlanState.Image(PlanState.Category.CHAIR_ANKE, 2131231552),
        )

        private val chairSecondInstructorImages = listOf(
            PlanState.Image(PlanState.Category.CHAIR_JOHN, 2131231553),
            PlanState.Image(PlanState.Category.CHAIR_JOHN, 2131231554),
            PlanState.Image(PlanState.Category.CHAIR_JOHN, 2131231555),
        )

        private val sofaImages = listOf(
            PlanState.Image(PlanState.Category.SOFA, 2131231561),
            PlanState.Image(PlanState.Category.SOFA, 2131231562),
            PlanState.Image(PlanState.Category.SOFA, 2131231563),
        )

        private val wallPilatesImages = listOf(
            PlanState.Image(PlanState.Category.WALL_PILATES, 2131231565),
            PlanState.Image(PlanState.Category.WALL_PILATES, 2131231566),
            PlanState.Image(PlanState.Category.WALL_PILATES, 2131231567),
        )

        /**
         * Only one entry, so random() always returns it.
         */
        private val somaticImages = listOf(
            PlanState.Image(PlanState.Category.SOMATIC, 2131231564),
        )

        /** Picks one random image per category. */
        private fun buildImageMap(): Map<PlanState.Category, PlanState.Image> = mapOf(
            PlanState.Category.MAIN to mainImages.random(),
            PlanState.Category.CHAIR_ANKE to chairFirstInstructorImages.random(),
            PlanState.Category.CHAIR_JOHN to chairSecondInstructorImages.random(),
            PlanState.Category.SOFA to sofaImages.random(),
            PlanState.Category.WALL_PILATES to wallPilatesImages.random(),
            PlanState.Category.SOMATIC to somaticImages.random(),
        )
    }
}
