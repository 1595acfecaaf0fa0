/*
 * Implements one function object that stands in for many one-argument callbacks. The constructor
 * stores an integer kind and two captured values. invoke switches on kind, casts the argument and
 * both captured values to the types that branch expects, and runs its body. The branches fall into
 * a few groups: state reducers that return a copy of the state they receive, ViewModel factories
 * that take CreationExtras and pull dependencies from a retained singleton component, Compose
 * callbacks for lazy lists, keyboard actions, lifecycle and disposable effects, and event
 * forwarders. The creator must pass values whose runtime types match the chosen kind, or a cast
 * throws ClassCastException.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsManager
import analytics.AnalyticsTracker
import app.answer.Question
import app.benefits.highlight.HighlightBenefitsState
import app.benefits.highlight.HighlightBenefitsState.Mood
import app.workout.prefs.ZenlaToPrefs
import app.rentetix.RenteTixViewModel
import app.rentetix.Sentiment
import core.UnitConverter
import app.coursedata.CourseRepository
import app.lorlemex.CourseFinishViewModel
import app.lorlemex.CoursesFinishScreenArgs
import app.courses.GetCourseUseCase
import app.di.RenteTixViewModelFactory
import app.di.CourseFinishViewModelFactory
import app.di.FinalQuizViewModelFactory
import app.di.CyvoFenViewModelFactory
import app.di.PlanViewModelFactory
import app.di.NordeRoViewModelFactory
import app.di.QuizStartViewModelFactory
import app.di.SingletonComponent
import app.di.WbPreviewViewModelFactory
import app.di.WorkoutCompleteViewModelFactory
import app.di2.DispatcherProvider
import app.feedback.WorkoutFeedback
import app.feature.FinalQuizViewModel
import app.cyvofen.CyvoFenViewModel
import app.flags.PlanFeatureFlags
import app.formatting.DurationFormatter
import app.lambdas.KeyLambda
import language.LanguageState
import app.languages.LanguageOptions
import app.lessons.LessonsRepository
import app.looprow.LoopingItemContent
import app.mapping.WorkoutMapper
import app.music.MusicDialogState
import app.musicsettings.MusicSettings
import app.mvi.StateStore
import onboarding4.EnergyLevel
import onboarding4.EventType
import onboarding4.FlexibilityLevel
import app.onboardinglist.OnboardingItemContentLambda
import app.onboardinglist.OnboardingItemsKind
import app.onboardinglist.OnboardingItemsLambda
import account.PersonalDetailsState
import ui.complete.PlanCompleteState
import ui.complete.PlanStatsInfoModel
import app.plan.mapping.PlanMapper
import app.plans.LessonsLoader
import app.plan2.SolteBexLoader
import app.plan2.WorkoutLoader
import app.plan3.PlanViewModel
import app.playback.VideoPlayer
import app.preferences.AppPreferences
import app.preview.WbPreviewViewModel
import app.profile.ProfileViewModel
import app.programs.ProgramRepository
import app.quiz.QuizViewModel
import app.quiz2.QuizState
import app.nordero.NordeRoArgs
import quiz.finalscreen.NordeRoViewModel
import app.quizstart.QuizStartArgs
import app.quizstart.QuizStartViewModel
import app.reminders.ReminderLifecycleObserver
import app.reminders.ReminderManagerViewModel
import app.reminders.ReminderObserverDisposer
import app.reminders.ReminderOption
import series3.SeriesModuleInterface
import app.level.SeriesItemFactory
import app.settings.AppPreferencesHolder
import app.ui.strings.UiText
import dialog.bottomsheet.TimePickerDialogData
import dialog.bottomsheet.TimePickerDialogDestination
import dialog.bottomsheet.TimePickerDialogResult
import units2.MeasurementSystem
import app.user2.UserProfileProvider
import app.onboarding11.User
import app.gender.ExperienceLevel
import app.gender.Gender
import app.util.orDefault
import app.ui2.AwaitRepositoryLambda
import app.ui2.SummerVideoCompletionCoroutine
import app.training.WbPreviewArguments
import app.ui.handler.FilterLambda
import app.ui.handler.WorkoutCompleteViewModel
import app.workout2.DefaultWorkoutSettingsProvider
import app.workout2.WorkoutGenerationUseCase
import app.workouts2.WorkoutPreferences
import Nh.WorkoutComplete
import app.workouts3.GetWorkoutsUseCase
import app.workouts3.WorkoutCountUseCase
import app.workout.domain.WorkoutSource
import java.time.LocalTime
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared body of several one-argument lambdas: [kind] selects which one runs,
 * [capturedFirst] and [capturedSecond] hold the values it captured.
 */
class MultiLambda(
    val capturedSecond: Any?,
    val kind: Int,
    val capturedFirst: Any?,
) : (Any?) -> Any? {
    /**
     * Dispatches on kind; kinds 0 to 28 have their own branch and every other value falls into the
     * music dialog branch at the end. Branches with nothing to give back return Unit, so the
     * function always returns a non-null value.
     */
    override fun invoke(input: Any?): Any? {
        // Both captured values are copied into locals once, and every branch then casts them to
        // its own types.
        val first = capturedFirst
        val second = capturedSecond
        when (kind) {
            // Forwards the captured flexibility level to the captured callback. The Boolean
            // argument is only cast, so the callback runs whether it is true or false.
            0 -> {
                (input as Boolean)
                val function = second as (Any?) -> Any?
                val item = first as FlexibilityLevel
                function(item)
                return Unit
            }
            1 -> {
                // Moves the quiz forward one question; for example, an index of 2 loads question 3
                // and stores index 3.
                val state = input as QuizState
                // The next question is looked up with the input state's index plus one. The list
                // get throws if that index is past the last question, so this kind must not run on
                // the final question.
                return (second as QuizViewModel).quiz.questions.get(state.currentQuestionIndex + 1).let { question ->
                    state.copy(
                        currentQuestion = question as Question,
                        isLastQuestion = false,
                        currentQuestionIndex = ((first as StateStore.Scope<*>).currentState() as QuizState).currentQuestionIndex + 1
                    )
                }
            }
            2 -> {
                // Ties video playback to the host lifecycle. Only ON_RESUME and ON_PAUSE launch
                // work; every other event is ignored.
                val event = input as Lifecycle.Event
                val scope = second as CoroutineScope
                val playerState = first as VideoPlayer
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Each resume launches a fresh coroutine in the captured scope with the
                        // player, so repeated resumes start repeated coroutines.
                        scope.launch(block = SummerVideoCompletionCoroutine(playerState, null))
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        // On pause a different coroutine body is launched with the same player;
                        // the two launches are independent and not joined or cancelled here.
                        scope.launch(block = AwaitRepositoryLambda(playerState, null))
                    }
                    else -> {
                        Unit
                    }
                }
                return Unit
            }
            3 -> {
                // Adds one lazy list row per EnergyLevel value, in enum declaration order; the key
                // is null, so rows are keyed by position.
                val scope = input as LazyListScope
                val function = second as (Any?) -> Any?
                val levels = EnergyLevel.values()
                val length = levels.size
                // The content type and item content both receive the same levels array, so row
                // index i always refers to levels[i].
                val contentType = OnboardingItemsLambda(OnboardingItemsKind.ENTRY, levels)
                // The item content gets the currently selected level and the selection callback,
                // so each row can mark itself selected and report taps.
                val itemContent = OnboardingItemContentLambda(levels, first as EnergyLevel, function)
                scope.items(length, null, contentType, composableLambdaInstance(-1043393750, true, itemContent))
                return Unit
            }
            4 -> {
                // Records the chosen feedback in the shared MutableState before the callback runs.
                // Composables that read that state therefore see the new selection even if the
                // callback does nothing.
                val feedback = input as WorkoutFeedback
                val function = second as (Any?) -> Any?
                val selectedFeedback = first as MutableState<Any?>
                selectedFeedback.value = feedback
                function(feedback)
                return Unit
            }
            5 -> {
                // Forwards the captured occasion only when the argument is true; a false argument,
                // such as a deselection, does nothing.
                val booleanValue = input as Boolean
                val onSelectOccasion = second as (EventType) -> Unit
                val occasion = first as EventType
                if (booleanValue) {
                    onSelectOccasion(occasion)
                }
                return Unit
            }
            6 -> {
                // Builds the NordeRo ViewModel. The CreationExtras argument is cast but unused,
                // and all dependencies come from the factory's retained singleton component.
                input as CreationExtras
                val factory = second as NordeRoViewModelFactory
                val args = first as NordeRoArgs
                // Each ViewModel factory branch reaches its dependencies through this same
                // two-step path: factory, then retained component, then singleton component.
                val retainedComponent = factory.retainedComponent
                val singletonComponent = retainedComponent.singletonComponent
                return NordeRoViewModel(
                    nordeRoArgs = args,
                    analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
                    appUiThemePreferenceProvider = SingletonComponent.appThemePreference(singletonComponent),
                    dispatcherProvider = DispatcherProvider.provide(singletonComponent.dispatcherModule)
                )
            }
            7 -> {
                // Sets the current and selected language codes from the captured Locale's
                // language, so both fields start out equal; for example, a German locale gives
                // "de" for each.
                val state = input as LanguageState
                val locale = second as Locale
                val languages = first as LanguageOptions
                val language = locale.language
                return state.copy(
                    currentLanguageCode = language,
                    languages = languages,
                    selectedLanguageCode = locale.language
                )
            }
            8 -> {
                // Changes only the current language code and the language list; the selected code
                // keeps its previous value from the input state.
                val state = input as LanguageState
                val languages = first as LanguageOptions
                return state.copy(
                    currentLanguageCode = second as String,
                    languages = languages
                )
            }
            9 -> {
                // Reads the screen arguments from the navigation back stack entry's Bundle and
                // passes them with singleton dependencies into the RenteTix ViewModel.
                input as CreationExtras
                val factory = second as RenteTixViewModelFactory
                val entry = first as NavBackStackEntry
                val bundle = entry.arguments
                // The workout source is required. A missing Bundle, a missing key, or a string
                // that matches no WorkoutSource key all throw IllegalArgumentException.
                val workoutSource = bundle?.getString("arg_workout_source")?.let { str -> WorkoutSource.entries.find { it.key == str } } ?: throw IllegalArgumentException("Required value was null.")
                val bundle1 = entry.arguments
                // A stored series id of -1 becomes null, and so does a missing Bundle. Because
                // Bundle.getInt returns 0 for a missing key, an absent key gives 0 rather than
                // null.
                val seriesId = bundle1?.getInt("arg_series_id").takeIf { it != -1 }
                val bundle2 = entry.arguments
                // The sentiment is optional: a missing key or a string that matches no Sentiment
                // key both leave it null without throwing.
                val sentiment = bundle2?.getString("arg_feeling_type")?.let { str -> Sentiment.entries.find { it.key == str } }
                val retainedComponent = factory.retainedComponent
                val singletonComponent = retainedComponent.singletonComponent
                // Several collaborators, such as SeriesItemFactory, WorkoutMapper, PlanMapper and
                // the use cases, are built new on each call. The rest come from singleton
                // providers.
                return RenteTixViewModel(
                    workoutSource = workoutSource,
                    seriesId = seriesId,
                    sentiment = sentiment,
                    planFeatureFlags = retainedComponent.singletonComponent.planFeatureFlagsProvider.get() as PlanFeatureFlags,
                    solteBexLoader = singletonComponent.solteBexLoaderProvider.get() as SolteBexLoader,
                    seriesModuleInterface = singletonComponent.seriesModuleProvider.get() as SeriesModuleInterface,
                    seriesItemFactory = SeriesItemFactory(),
                    workoutGenerationUseCase = WorkoutGenerationUseCase(
                        singletonComponent.workoutDataSource(),
                        singletonComponent.userProfileProviderProvider.get() as UserProfileProvider,
                        WorkoutMapper()
                    ),
                    workoutSettingsProvider = DefaultWorkoutSettingsProvider(singletonComponent.userProfileProviderProvider.get() as UserProfileProvider, singletonComponent.zenlaToPrefsProvider.get() as ZenlaToPrefs, PlanMapper()),
                    analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
                    getWorkoutsUseCase = singletonComponent.getWorkoutsUseCaseProvider.get() as GetWorkoutsUseCase,
                    userProfileProvider = singletonComponent.userProfileProviderProvider.get() as UserProfileProvider,
                    workoutCountUseCase = WorkoutCountUseCase(singletonComponent.workoutPreferencesProvider.get() as WorkoutPreferences),
                    appPreferencesHolder = AppPreferencesHolder(singletonComponent.appPreferencesProvider.get() as AppPreferences),
                    dispatcherProvider = DispatcherProvider.provide(singletonComponent.dispatcherModule)
                )
            }
            10 -> {
                input as CreationExtras
                // Has the same shape as the NordeRo branch and takes the same NordeRoArgs type,
                // but builds a FinalQuizViewModel.
                val factory = second as FinalQuizViewModelFactory
                val args = first as NordeRoArgs
                val retainedComponent = factory.retainedComponent
                val singletonComponent = retainedComponent.singletonComponent
                return FinalQuizViewModel(
                    nordeRoArgs = args,
                    analyticsTracker = retainedComponent.singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
                    appUiThemePreferenceProvider = SingletonComponent.appThemePreference(singletonComponent),
                    dispatcherProvider = DispatcherProvider.provide(singletonComponent.dispatcherModule)
                )
            }
            11 -> {
                input as CreationExtras
                // Wraps the captured WorkoutComplete in a ViewModel together with the user
                // profile, analytics manager and dispatchers.
                val factory = second as WorkoutCompleteViewModelFactory
                val workoutComplete = first as WorkoutComplete
                val retainedComponent = factory.retainedComponent
                val singletonComponent = retainedComponent.singletonComponent
                return WorkoutCompleteViewModel(
                    workoutComplete = workoutComplete,
                    userProfileProvider = retainedComponent.singletonComponent.userProfileProviderProvider.get() as UserProfileProvider,
                    analyticsManager = singletonComponent.analyticsManagerProvider.get() as AnalyticsManager,
                    dispatcherProvider = DispatcherProvider.provide(singletonComponent.dispatcherModule)
                )
            }
            12 -> {
                // Rebuilds the emoji list after a mood is tapped.
                val state = input as HighlightBenefitsState
                // The list is taken from the store scope's current state, not from the state
                // passed in.
                val scope = second as StateStore.Scope<*>
                val clickedEmoji = first as Mood
                return state.copy(
                    emojis = ArrayList((scope.currentState() as HighlightBenefitsState).emojis).apply {
                        // Every element is replaced by what FilterLambda returns for it, given the
                        // clicked mood.
                        replaceAll(FilterLambda(clickedEmoji, 0))
                    }.toList()
                )
            }
            13 -> {
                val state = input as HighlightBenefitsState
                // The workout name from the captured WorkoutComplete ViewModel is the single
                // format argument of the subtitle resource.
                val args = arrayOf((first as WorkoutCompleteViewModel).workoutComplete.workoutName)
                // The subtitle is a resource-backed UiText, so the string is formatted later by
                // UiText rather than here.
                val subtitle = UiText.fromResource(2131886833, *args)
                // Also resets the emojis to the full list from HighlightBenefitsState.
                return state.copy(
                    title = second as UiText,
                    subtitle = subtitle,
                    emojis = HighlightBenefitsState.allEmojis
                )
            }
            14 -> {
                input as CreationExtras
                // Builds the PlanViewModel for the captured plan stats, with its stats source
                // taken from the singleton component.
                val factory = second as PlanViewModelFactory
                val planInfo = first as PlanStatsInfoModel
                val retainedComponent = factory.retainedComponent
                val singletonComponent = retainedComponent.singletonComponent
                return PlanViewModel(
                    planInfo = planInfo,
                    userProfileProvider = retainedComponent.singletonComponent.userProfileProviderProvider.get() as UserProfileProvider,
                    analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
                    planStatsSource = singletonComponent.planStatsSource(),
                    dispatcherProvider = DispatcherProvider.provide(singletonComponent.dispatcherModule)
                )
            }
            15 -> {
                val state = input as PlanCompleteState
                // Falls back to ExperienceLevel.INTERMEDIATE when the user is null or has no
                // fitness level.
                return state.copy(
                    fitnessLevel = (second as User?)?.let { it.fitnessLevel.takeIf { it != null } } ?: ExperienceLevel.INTERMEDIATE,
                    wellDoneText = first as UiText
                )
            }
            16 -> {
                input as CreationExtras
                // Builds the QuizStart ViewModel with the same dependency set as the NordeRo
                // branch, but with QuizStartArgs.
                val factory = second as QuizStartViewModelFactory
                val args = first as QuizStartArgs
                val retainedComponent = factory.retainedComponent
                val singletonComponent = retainedComponent.singletonComponent
                return QuizStartViewModel(
                    quizStartArgs = args,
                    analyticsTracker = retainedComponent.singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
                    appUiThemePreferenceProvider = SingletonComponent.appThemePreference(singletonComponent),
                    dispatcherProvider = DispatcherProvider.provide(singletonComponent.dispatcherModule)
                )
            }
            17 -> {
                // Fills the personal details form from the stored user. hasChanges is false
                // because the form now mirrors the user exactly.
                val state = input as PersonalDetailsState
                val user = second as User
                first as ProfileViewModel
                // Default weight is 60 kg and default height 165 cm, converted for imperial units.
                return state.copy(
                    firstName = user.firstName.orEmpty(),
                    lastName = user.lastName.orEmpty(),
                    gender = user.gender ?: Gender.DEFAULT,
                    age = user.age(),
                    heightCm = user.height,
                    weightKg = user.weight,
                    measurementSystem = user.measurementSystem,
                    hasChanges = false,
                    weightKgRange = if (user.measurementSystem == MeasurementSystem.METRIC) 60.0 else 60.0 / 0.45359236f,
                    heightFtRange = if (user.measurementSystem == MeasurementSystem.METRIC) 165.0 else 0.393701f * 165.0,
                    email = user.email
                )
            }
            18 -> {
                // Switches the form to new units and converts the current height and weight from
                // the old system to the new one.
                val state = input as PersonalDetailsState
                val newUnits = second as MeasurementSystem
                first as ProfileViewModel
                return state.copy(
                    heightCm = UnitConverter.convertLength(
                        state.heightCm,
                        state.measurementSystem,
                        newUnits,
                        true
                    ),
                    weightKg = UnitConverter.convertWeight(state.weightKg, state.measurementSystem, newUnits, true),
                    measurementSystem = newUnits,
                    weightKgRange = if (newUnits == MeasurementSystem.METRIC) 60.0 else 60.0 / 0.45359236f,
                    heightFtRange = if (newUnits == MeasurementSystem.METRIC) 165.0 else 0.393701f * 165.0
                )
            }
            19 -> {
                // Applies the captured update to the form state, then recomputes hasChanges
                // against the stored user.
                val state = input as PersonalDetailsState
                val function = second as (PersonalDetailsState) -> PersonalDetailsState
                val viewModel = first as ProfileViewModel
                val updated = function(state)
                return updated.copy(
                    hasChanges = viewModel.user?.let { user ->
                        !(
                            updated.firstName == user.firstName.orEmpty() &&
                                updated.lastName == user.lastName.orEmpty() &&
                                updated.gender == user.gender.orDefault(Gender.DEFAULT) &&
                                updated.age == user.age() &&
                                updated.heightCm == user.height &&
                                updated.weightKg == user.weight &&
                                updated.measurementSystem == user.measurementSystem
                            )
                    } ?: false
                )
            }
            20 -> {
                // Runs as a keyboard action: hides the software keyboard when a controller is
                // available, then clears focus. Clearing focus still runs when the controller is
                // null.
                input as KeyboardActionScope
                val focusManager = first as FocusManager
                val keyboardController = second as SoftwareKeyboardController?
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                focusManager.clearFocus()
                return Unit
            }
            21 -> {
                // Accepts a nullable Throwable, so it also runs when null is passed. The argument
                // is only cast, and the call removes first from the callbacks held by second's i
                // field.
                input as Throwable?
                (second as Pj.e_2).i.removeCallbacks(first as Pj.d_2)
                return Unit
            }
            22 -> {
                // Builds a list that looks endless: Int.MAX_VALUE rows, each keyed through
                // KeyLambda(22).
                val scope = input as LazyListScope
                val itemContent = second as ComposableLambda
                val itemsDelegate = first as MutableState<*>
                scope.items(
                    count = Int.MAX_VALUE,
                    key = KeyLambda(22),
                    itemContent = composableLambdaInstance(-648188092, true, LoopingItemContent(itemContent, itemsDelegate))
                )
                return Unit
            }
            23 -> {
                input as CreationExtras
                val factory = second as CyvoFenViewModelFactory
                // Builds a CyvoFen ViewModel from the same WbPreviewArguments type that kind 27
                // uses. Each call creates a new LessonsLoader and DurationFormatter.
                val arguments = first as WbPreviewArguments
                val retainedComponent = factory.retainedComponent
                val singletonComponent = retainedComponent.singletonComponent
                return CyvoFenViewModel(
                    arguments = arguments,
                    analyticsTracker = retainedComponent.singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
                    userProfileProvider = singletonComponent.userProfileProviderProvider.get() as UserProfileProvider,
                    lessonsLoader = LessonsLoader(singletonComponent.lessonsRepositoryProvider.get() as LessonsRepository),
                    durationFormatter = DurationFormatter(),
                    dispatcherProvider = DispatcherProvider.provide(singletonComponent.dispatcherModule)
                )
            }
            24 -> {
                // Registers a new reminder lifecycle observer for the captured ViewModel on the
                // captured lifecycle each time the effect starts.
                input as DisposableEffectScope
                val lifecycle = second as Lifecycle
                val viewModel = first as ReminderManagerViewModel
                val observer = ReminderLifecycleObserver(viewModel)
                lifecycle.addObserver(observer)
                // The return value becomes the effect's disposal result and holds both the
                // lifecycle and the observer it added.
                return ReminderObserverDisposer(lifecycle, observer)
            }
            25 -> {
                val time = input as LocalTime
                val navController = second as NavController
                val args = first as TimePickerDialogData
                // A null request key becomes an empty string, so a result is always sent together
                // with the picked time.
                val result = TimePickerDialogResult(args.requestKey ?: "", time)
                // Hands the result to the time picker destination through the NavController. The
                // final true argument is passed as given.
                TimePickerDialogDestination.sendResult(navController, result, true)
                return Unit
            }
            26 -> {
                input as CreationExtras
                // Builds the CourseFinish ViewModel. The course progress source comes from the
                // singleton component, and a new GetCourseUseCase wraps the course repository.
                val factory = second as CourseFinishViewModelFactory
                val args = first as CoursesFinishScreenArgs
                val retainedComponent = factory.retainedComponent
                val singletonComponent = retainedComponent.singletonComponent
                return CourseFinishViewModel(
                    args = args,
                    courseProgressSource = retainedComponent.singletonComponent.courseProgressSource(),
                    getCourseUseCase = GetCourseUseCase(singletonComponent.courseRepositoryProvider.get() as CourseRepository),
                    analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
                    dispatcherProvider = DispatcherProvider.provide(singletonComponent.dispatcherModule)
                )
            }
            27 -> {
                input as CreationExtras
                // Builds the WbPreview ViewModel from the preview arguments, the workout loader,
                // the user profile, the program repository and a new DurationFormatter.
                val factory = second as WbPreviewViewModelFactory
                val arguments = first as WbPreviewArguments
                val retainedComponent = factory.retainedComponent
                val singletonComponent = retainedComponent.singletonComponent
                return WbPreviewViewModel(
                    arguments = arguments,
                    workoutLoader = retainedComponent.singletonComponent.workoutLoaderProvider.get() as WorkoutLoader,
                    userProfileProvider = singletonComponent.userProfileProviderProvider.get() as UserProfileProvider,
                    programRepository = singletonComponent.programRepositoryProvider.get() as ProgramRepository,
                    durationFormatter = DurationFormatter(),
                    dispatcherProvider = DispatcherProvider.provide(singletonComponent.dispatcherModule)
                )
            }
            28 -> {
                // Forwards the reminder option together with its new checked value to the captured
                // two-argument callback.
                val checked = input as Boolean
                val onItemChanged = second as (ReminderOption, Boolean) -> Unit
                val item = first as ReminderOption
                onItemChanged(item, checked)
                return Unit
            }
            else -> {
                // Copies the enabled flag, selected index, looping, volume and shuffle from the
                // captured MusicSettings into the dialog state, and sets the app list. Any kind
                // outside 0 to 28 also lands here and casts its values to these types.
                val state = input as MusicDialogState
                val settings = second as MusicSettings
                val apps = first as List<*>
                return state.copy(
                    isEnabled = settings.enabled,
                    selectedIndex = settings.selectedIndex,
                    isLooping = settings.looping,
                    volume = settings.volume,
                    isShuffle = settings.shuffle,
                    apps = apps
                )
            }
        }
    }

    /**
     * Builds a kind 3 instance: onSelect is stored as the second captured value and selected as
     * the first, which matches the casts in that branch.
     */
    constructor(selected: EnergyLevel, onSelect: (EnergyLevel) -> Unit) : this(
        onSelect,
        3,
        selected
    )
}
