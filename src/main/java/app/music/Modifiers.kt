/*
 * Implements one Function1 whose integer kind picks the behaviour, and whose two captured values,
 * first and second, are cast to whatever that branch needs. Kinds 0 to 28 each have their own
 * branch, and every other value falls to the last one. Some branches return a new copied state,
 * such as a music dialog, course preview, home, plan duration or practice duration state. Some
 * build a view model from a factory's component graph, some add items to a lazy list builder, some
 * draw text over content, and the rest forward a click, selection or lifecycle event to a captured
 * callback or view model.
 */
package app.music

import analytics.AnalyticsManager
import android.content.pm.ActivityInfo
import android.view.View
import androidx.lifecycle.Lifecycle
import answers.Answer
import carousel.CarouselModel
import composable.ComposableBlock
import coroutines.DispatcherFactory
import coroutines.ScopeFactory
import app.course.model.CourseDetailsModel
import app.welbevio.CoursePreviewArgs
import app.welbevio.CoursePreviewViewModel
import course.preview.CoursePreviewState
import course.preview.LessonItem
import app.lesson.LessonCompletionScheduler
import app.lesson.LessonRepositoryHolder
import zenlato.CoursePreviewViewModelFactory
import zenlato.CoursesVideoPlayerViewModelFactory
import zenlato.VideoViewModelFactory
import dispatch.IoDispatcher
import app.download.DownloadFileAction
import downloads.DownloadTracker
import downloads.WorkoutDownloader
import drawing.DrawDefaults
import drawutil.CanvasState
import email.AddClickHandler
import app.training.Difficulty
import filters.FocusZone
import filters.Instructor
import filtersui.FocusZoneSelection
import flows.CatchingFlow
import flows.EachFlow
import flows.FlowOps
import flows.LambdaFlow
import geometry.OffsetMath
import geometry.SizeMath
import graphics.ClipOperation
import graphics.ColorValues
import app.guide.GuideItem
import app.guide.GuideStateLoading
import app.guide.GuideStateReady
import app.guides4.DownloadErrorHandler
import app.guides4.DownloadProgressCollector
import guideslist.GuideProgressListener
import app.guides4.SaveGuideContinuation
import app.guides4.SendNameContinuation
import app.guides6.GuidesHost
import app.home2.HomeState
import images.RemoteImage
import insets.InsetsController
import java.io.File
import keyboard.DelegatingKeyboardController
import keyboard.KeyboardController
import layout.LayoutDrawScope
import lazylist.LazyListBuilder
import app.analytics.course.CourseLessonTracker
import musicactions.TrackLoader
import musicactions.TrackRemover
import musicactions.TrackSaver
import musicsettings.MusicSettings
import musicsettings.MusicTrackModel
import navigation.NavigationController
import onboarding4.ObProblemZoneB
import onboarding.OnboardingOption
import onboarding4.ScreenData
import app.listitem.OnBoardingBackHandlerState
import onboardingitems.ItemTypeSelector
import app.compose.list.LazyItemComposable
import app.compose.list.ListItemInvoker
import onboardingui.SelectionCallback
import app.ui.bodypart.IndexedItemsComposable
import app.ui.bodypart.IndexedSelectorLambda
import optionitems.OptionKeySelector
import pdf.PdfConfigurator
import pdf.PdfView
import pdfsource.FileSource
import app.consent.state.SolteBexSettings
import plandispose.PlanDisposeEffect
import app.contract2.PlanDurationState
import app.plan5.ObmeTiaState
import planning.ObmeTiaV2State
import app.analytics.plan.ObmeTiaUpdateTracker
import planui.ObmeTiaContent
import practice.PracticeDurationState
import app.zenveria.OnCheck
import profile.ProfileFieldUpdater
import app.answer.Quiz
import app.common.QuizState
import runtime.MutableStateValue
import semantics.SemanticsProperties
import semantics.SemanticsReceiver
import settingsui.SettingsSection
import snapshot.StateList
import app.mvi.StateViewModel
import sync.SimpleMutex
import text.ResourceText
import text.TextResource
import textmeasure.AnnotatedText
import textmeasure.TextMeasurer
import textstyle.Overflow
import tracks.TrackFilter
import tracks.TrackSelector
import util.ActivityFinder
import util.Checks
import util.ColorAlpha
import util.OffsetPacking
import util.ScreenUtils
import util.SizePacking
import app.ui5.VideoViewModel
import videodata.VideoScreenSharedDataModel
import app.course.player.CoursesVideoPlayerArgs
import app.course.player.VideoPlayerViewModel
import app.course.player2.OnLifecycleEvent
import app.workout.complete.WorkoutModuleDependencies
import workoutfiles.WorkoutFilesUseCase
import yoga.YogaFilter
import yogaui.YogaTypeSelection
import zones.ProblemZone

/**
 * A single function object shared by several lambdas: [kind] selects the behaviour,
 * [first] and [second] hold the values each lambda captured.
 */
class MultiLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Each branch casts arg, first and second to the types it expects, so a MultiLambda built with
     * a kind that does not match its captured values fails with a ClassCastException when invoked.
     * The result is Unit for side-effect branches, or the copied state, view model or effect value
     * for the others.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Both fields are read into locals once, and every branch works only on these copies.
        val second = second
        val first = first
        return when (kind) {
            // Replaces the dialog's track list and selected track with the captured ones. A null
            // second clears the selection.
            0 -> (arg as MusicDialogState).copy(
                tracks = first as List<MusicTrackModel>,
                selectedTrack = second as MusicTrackModel?
            )
            1 -> {
                val guideItem = arg as GuideItem
                val host = first as GuidesHost
                val analyticsManager = second as AnalyticsManager
                val viewModel = host.viewModel
                val state = guideItem.state
                val guide = guideItem.guide
                // Guide state decides the action: Loading launches SendNameContinuation,
                // InProgress does nothing, and Completed launches SaveGuideContinuation. Failed
                // and Ready start a download.
                when {
                    state == GuideStateLoading ->
                        viewModel.launch(block = SendNameContinuation(viewModel, guideItem, null))
                    state is GuideItem.GuideState.InProgress -> Unit
                    state is GuideItem.GuideState.Completed ->
                        viewModel.launch(block = SaveGuideContinuation(viewModel, guideItem, null))
                    else -> {
                        // Any state other than the handled five throws here, before the analytics
                        // event is logged.
                        if (state !is GuideItem.GuideState.Failed && state != GuideStateReady) {
                            throw NoWhenBranchMatchedException()
                        }
                        val url = guide.url
                        // A guide with no url is not downloaded, but the click is still logged
                        // below.
                        if (url != null) {
                            val file = File(guideItem.filePath)
                            // The download action is wrapped in a LambdaFlow, passed to
                            // FlowOps.runOn with the IO dispatcher, and then to FlowOps.conflate,
                            // so the file work is not started on the caller's dispatcher.
                            val downloadFlow = FlowOps.conflate(
                                FlowOps.runOn(LambdaFlow(DownloadFileAction(file, url, null)), IoDispatcher.instance)
                            )
                            // Each emitted value goes to DownloadProgressCollector, and errors go
                            // to DownloadErrorHandler. The chain is launched in the view model's
                            // scope, so this branch returns without waiting for the download.
                            val progressFlow = EachFlow(downloadFlow, DownloadProgressCollector(viewModel, guideItem, null))
                            FlowOps.launchIn(
                                CatchingFlow(progressFlow, DownloadErrorHandler(viewModel, guideItem, null)),
                                viewModel.scopeProvider.scope
                            )
                        }
                    }
                }
                // Logged for every handled state, including InProgress and a missing url, with the
                // guide's id and purchase flag.
                analyticsManager.logEvent(
                    "settings_guides__item__click",
                    "guide_id" to guide.id,
                    "is_purchased" to guide.isPurchased
                )
                Unit
            }
            2 -> {
                val pdfView = arg as PdfView
                val path = first as String
                val progress = second as MutableStateValue
                // Options are set on the configurator before load() is called, so swipe, spacing
                // and the progress listener are in place when the file at the captured path is
                // loaded.
                val configurator = PdfConfigurator(pdfView, FileSource(File(path)))
                configurator.swipeEnabled = true
                configurator.spacing = 16
                configurator.listener = GuideProgressListener(progress)
                configurator.load()
                Unit
            }
            3 -> {
                val onAddClick = second as AddClickHandler
                // A non-null controller must be a DelegatingKeyboardController, or the cast
                // throws. The keyboard is hidden before the add handler runs.
                val keyboardController = first as KeyboardController?
                if (keyboardController != null) {
                    (keyboardController as DelegatingKeyboardController).hide()
                }
                onAddClick.invoke()
                Unit
            }
            4 -> {
                // Ignores arg and builds a new VideoViewModel from the factory provider's
                // component each time it is invoked.
                val factory = first as VideoViewModelFactory
                val sharedDataModel = second as VideoScreenSharedDataModel
                val provider = factory.provider
                val scheduler = provider.component.workScheduler()
                val component = provider.component
                val videoRepository = component.videoRepositoryProvider.get()
                val playbackSettings = component.playbackSettingsProvider.get()
                val subscription = component.subscriptionProvider.get()
                val videoPlayerProvider = component.videoPlayerProvider
                // musicRepositoryProvider.get() is called separately for the selector, the filter,
                // the loader, the saver and the remover, five calls in all.
                val selectorRepository = component.musicRepositoryProvider.get()
                val filterRepository = component.musicRepositoryProvider.get()
                val trackSelector = TrackSelector(selectorRepository, TrackFilter(filterRepository))
                val trackLoader = TrackLoader(component.musicRepositoryProvider.get())
                val trackSaver = TrackSaver(component.musicRepositoryProvider.get())
                val trackRemover = TrackRemover(component.musicRepositoryProvider.get())
                val downloads = component.downloadsProvider.get()
                val preferences = component.preferences()
                val workoutFiles = WorkoutFilesUseCase(component.filesProvider.get())
                // The workout module dependencies take the providers themselves, not instances
                // from get(), so resolving them is left to the code that receives them.
                val dependencies = WorkoutModuleDependencies(
                    component.exercisesProvider,
                    component.downloadsProvider,
                    component.warmupProvider,
                    component.cooldownProvider,
                    component.audioProvider,
                    component.timerProvider,
                    component.voiceProvider,
                    component.stepsFactory,
                    component.soundsProvider,
                    component.subscriptionProvider,
                    component.progressProvider,
                    component.statsProvider
                )
                val workoutDownloader = WorkoutDownloader(workoutFiles, dependencies)
                val coroutinesModule = component.coroutinesModule
                // The dispatcher and scope both come from the same coroutines module.
                val dispatcher = DispatcherFactory.provide(coroutinesModule)
                val scope = ScopeFactory.provide(coroutinesModule)
                // The constructor order must match VideoViewModel's parameter list; swapping two
                // arguments of the same type would not fail to compile.
                VideoViewModel(
                    sharedDataModel,
                    scheduler,
                    videoRepository,
                    playbackSettings,
                    subscription,
                    videoPlayerProvider,
                    trackSelector,
                    trackLoader,
                    trackSaver,
                    trackRemover,
                    downloads,
                    preferences,
                    workoutDownloader,
                    dispatcher,
                    scope
                )
            }
            5 -> {
                val settings = arg as MusicSettings
                // The new settings are passed on before the overlay is closed.
                val onMusicSettingsChange = first as (MusicSettings) -> Unit
                val closeOverlay = second as () -> Unit
                onMusicSettingsChange(settings)
                closeOverlay()
                Unit
            }
            6 -> {
                // Ignores arg and builds a new CoursePreviewViewModel from the factory's
                // component.
                val factory = first as CoursePreviewViewModelFactory
                val args = second as CoursePreviewArgs
                val provider = factory.provider
                val context = provider.component.contextModule.context
                // The context goes through Checks.checkProvided before anything else is resolved
                // from the component.
                Checks.checkProvided(context)
                val component = provider.component
                val courseDetailLoader = component.courseDetailLoader()
                val lessonRepository = component.lessonRepositoryProvider.get()
                val scheduler = component.workScheduler()
                val completionScheduler = LessonCompletionScheduler(lessonRepository, scheduler)
                val repositoryHolder = LessonRepositoryHolder(component.lessonRepositoryProvider.get())
                val eventTracker = component.eventTrackerProvider.get()
                val dispatcher = DispatcherFactory.provide(component.coroutinesModule)
                CoursePreviewViewModel(args, context, courseDetailLoader, completionScheduler, repositoryHolder, eventTracker, dispatcher)
            }
            7 -> {
                val state = arg as CoursePreviewState
                val details = first as CourseDetailsModel
                val header = state.header
                val title = TextResource.fromString(details.title)
                val image = RemoteImage(details.imageUrl)
                val lessonsCount = details.lessonsCount
                // Both text resources take a numeric resource id and a value: the lesson count
                // here, and the duration below.
                val lessonsText = TextResource.fromResource(2131886496, lessonsCount)
                // Progress is completed lessons divided by the total. For example, 3 of 12 gives
                // 0.25. With zero lessons the float division yields NaN, or Infinity if some are
                // marked completed.
                val updatedHeader = header.copy(
                    title = title,
                    image = image,
                    lessonsText = lessonsText,
                    durationText = TextResource.fromResource(2131886495, details.duration),
                    progress = details.completedLessons.toFloat() / lessonsCount
                )
                val description = TextResource.fromString(details.description)
                // Each lesson detail becomes a LessonItem.Lesson with id, title, duration text,
                // image, completion flag and video url, kept in the source order.
                val lessons = details.lessons.map { lesson ->
                    LessonItem.Lesson(
                        lesson.id,
                        TextResource.fromString(lesson.title),
                        TextResource.fromResource(2131886495, lesson.duration),
                        RemoteImage(lesson.imageUrl),
                        lesson.isCompleted,
                        lesson.videoUrl
                    )
                }
                // The lessons state becomes Loaded, and the captured second value is cast to
                // ArrayList and used as the sections.
                state.copy(
                    header = updatedHeader,
                    lessons = CoursePreviewState.LessonsState.Loaded(lessons),
                    sections = second as ArrayList<*>,
                    description = description
                )
            }
            8 -> {
                val scope = arg as LazyListBuilder
                val state = first as ObmeTiaState
                val action = second as (Any?) -> Unit
                // Adds one item to the list, wrapping the state and action in ObmeTiaContent under
                // a fixed ComposableBlock key.
                val content = ObmeTiaContent(state, action, 3)
                scope.item(content = ComposableBlock(-1003980579, true, content))
                Unit
            }
            9 -> {
                // Releases the captured mutex on behalf of the waiter's owner. arg is not used.
                val owner = (second as SimpleMutex.Waiter).owner
                (first as SimpleMutex).unlock(owner)
                Unit
            }
            10 -> {
                // Ignores arg and builds a new VideoPlayerViewModel, creating a fresh
                // DownloadTracker and CourseLessonTracker for each view model.
                val factory = first as CoursesVideoPlayerViewModelFactory
                val args = second as CoursesVideoPlayerArgs
                val provider = factory.provider
                val preferences = provider.component.preferences()
                val component = provider.component
                val courseDetailLoader = component.courseDetailLoader()
                val lessonRepository = component.lessonRepositoryProvider.get()
                val scheduler = component.workScheduler()
                val completionScheduler = LessonCompletionScheduler(lessonRepository, scheduler)
                val repositoryHolder = LessonRepositoryHolder(component.lessonRepositoryProvider.get())
                // The tracker is created here, not taken from the component, so it is not shared
                // with other view models built by this class.
                val downloadTracker = DownloadTracker()
                val lessonTracker = CourseLessonTracker(component.eventTrackerProvider.get())
                val context = component.contextModule.context
                Checks.checkProvided(context)
                val dispatcher = DispatcherFactory.provide(component.coroutinesModule)
                VideoPlayerViewModel(
                    args,
                    preferences,
                    courseDetailLoader,
                    completionScheduler,
                    repositoryHolder,
                    downloadTracker,
                    lessonTracker,
                    context,
                    dispatcher
                )
            }
            11 -> {
                // Reacts to each lifecycle event of the player screen.
                val event = arg as Lifecycle.Event
                val viewModel = first as VideoPlayerViewModel
                val view = second as View
                // The view model receives every event before the window and orientation are
                // changed.
                viewModel.sendEvent(OnLifecycleEvent(event))
                // Resumed means the event's target state is at least RESUMED. For example,
                // ON_RESUME gives true and ON_PAUSE gives false, because its target is STARTED.
                // Lifecycle throws for ON_ANY here.
                val resumed = event.targetState.isAtLeast(Lifecycle.State.RESUMED)
                val context = view.context
                val activity = ActivityFinder.find(context)
                val window = activity.window
                val insetsController = InsetsController(window, view).impl
                // 7 covers the status, navigation and caption bars
                if (resumed) {
                    insetsController.enableTransientBars()
                    insetsController.hide(7)
                    // While resumed, the bars are hidden and the activity is locked to sensor
                    // landscape.
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    insetsController.show(7)
                    val configuration = activity.resources.configuration
                    // Otherwise the bars come back, and the orientation returns to full user on
                    // large screens or portrait on others.
                    if (ScreenUtils.isLargeScreen(configuration)) {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                    } else {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
                Unit
            }
            12 -> {
                // The boolean is cast but its value is not used, so the zone is passed to the
                // callback on both check and uncheck.
                arg as Boolean
                val onChangeSelection = first as SelectionCallback
                val zone = second as ObProblemZoneB
                onChangeSelection.invoke(zone)
                Unit
            }
            13 -> {
                val checked = arg as Boolean
                val selectedProblemZones = first as StateList
                val item = second as ProblemZone
                // Checking adds the zone. Unchecking removes it only when more than one is
                // selected. With zones [A, B], unchecking B leaves [A]; with [A], unchecking A
                // leaves [A].
                if (checked) {
                    selectedProblemZones.add(item)
                } else if (selectedProblemZones.size > 1) {
                    // at least one zone stays selected
                    selectedProblemZones.remove(item)
                }
                Unit
            }
            14 -> {
                val scope = arg as LazyListBuilder
                val models = first as List<*>
                // Adds one lazy item per model. The content type is computed by ItemTypeSelector
                // over the same list, and the item content gets the list and the click handler.
                val size = models.size
                val contentType = ListItemInvoker(ItemTypeSelector, models)
                val onClick = second as () -> Unit
                val itemContent = LazyItemComposable(models, onClick)
                scope.items(size, null, contentType, ComposableBlock(-632812321, true, itemContent))
                Unit
            }
            15 -> {
                val navController = first as NavigationController
                val planAnalyticsManager = second as ObmeTiaUpdateTracker
                // Returns the result of PlanDisposeEffect for the captured navigation controller
                // and tracker. arg is not used.
                PlanDisposeEffect(navController, planAnalyticsManager)
            }
            16 -> {
                val scope = arg as LazyListBuilder
                val state = first as ObmeTiaV2State
                val onNewEvent = second as (Any?) -> Unit
                // Adds a single SettingsSection item built from the state and event callback under
                // a fixed ComposableBlock key.
                val section = SettingsSection(state, 10, onNewEvent)
                scope.item(content = ComposableBlock(-166093195, true, section))
                Unit
            }
            17 -> {
                val scope = arg as LazyListBuilder
                val onSelect = second as SelectionCallback
                // Lists every OnboardingOption value in declaration order, one lazy item each.
                val options = OnboardingOption.values()
                val count = options.size
                // The IndexedSelectorLambda over the options fills the same argument position that
                // kind 14 uses for its content type. The captured first value, which may be null,
                // is the current selection.
                val keys = IndexedSelectorLambda(OptionKeySelector, options)
                val selected = first as OnboardingOption?
                val itemContent = IndexedItemsComposable(options, selected, onSelect)
                scope.items(count, null, keys, ComposableBlock(-1043393750, true, itemContent))
                Unit
            }
            18 -> {
                val state = arg as HomeState
                val quiz = first as Quiz
                val duration = second as ResourceText
                // The banner's default state carries the quiz title, its question count and the
                // captured duration text. For example, a quiz with 5 questions shows 5.
                val questionsCount = quiz.questions.size
                val defaultState = QuizState.DefaultState(quiz.title, questionsCount, duration, 2131231492)
                state.copy(quizBanner = HomeState.QuizBanner(true, defaultState, quiz.imageUrl, null, quiz.id))
            }
            19 -> {
                val receiver = arg as SemanticsReceiver
                // Sets the accessibility state description to the two captured integers joined by
                // a slash. For example, 3 and 10 give "3/10".
                SemanticsProperties.setStateDescription(receiver, "${first as Int}/${second as Int}")
                Unit
            }
            20 -> {
                val answer = arg as Answer
                val screenData = first as ScreenData
                val backHandlerState = second as OnBoardingBackHandlerState
                val id = screenData.screen.id
                val viewModel = backHandlerState.viewModel
                val key = answer.key
                // The answer is saved under the current screen's id before moving on, so the next
                // screen is reached only after saveAnswers is called.
                viewModel.saveAnswers(mapOf(id to key))
                backHandlerState.viewModel.goNext()
                Unit
            }
            21 -> {
                val state = arg as PlanDurationState
                val transaction = first as StateViewModel.Transaction
                val planDuration = second as SolteBexSettings.PlanDuration
                // Save is enabled only when the chosen duration differs from the duration saved in
                // the transaction's initial state. Choosing the saved value again disables it.
                state.copy(
                    isSaveEnabled = (transaction.initialState() as PlanDurationState).savedDuration != planDuration,
                    selectedDuration = planDuration
                )
            }
            22 -> {
                val itemId = arg as Int
                val onCurrentItemIndexChange = first as (Int) -> Unit
                // Finds the position of the item with this id. If no item matches, indexOfFirst
                // returns -1 and that is passed on.
                val index = (second as CarouselModel).items.indexOfFirst { it.id == itemId }
                onCurrentItemIndexChange(index)
                Unit
            }
            23 -> {
                // The boolean is ignored and the difficulty is always passed to the callback.
                arg as Boolean
                val onSelect = first as SelectionCallback
                val difficulty = second as Difficulty
                onSelect.invoke(difficulty)
                Unit
            }
            24 -> {
                val selected = arg as Boolean
                val onSelectFocusZone = first as FocusZoneSelection
                val zone = second as FocusZone
                // Unlike the other selection branches, this one passes the selected flag along
                // with the zone.
                onSelectFocusZone.select(zone, selected)
                Unit
            }
            25 -> {
                // The boolean is ignored and the instructor is always passed to the callback.
                arg as Boolean
                val onSelect = first as SelectionCallback
                val instructor = second as Instructor
                onSelect.invoke(instructor)
                Unit
            }
            26 -> {
                // The boolean is ignored and the yoga type is always passed to the callback.
                arg as Boolean
                val onSelectYogaType = first as YogaTypeSelection
                val type = second as YogaFilter.Type
                onSelectYogaType.invoke(type)
                Unit
            }
            27 -> {
                val state = arg as PracticeDurationState
                val transaction = first as StateViewModel.Transaction
                val practiceDuration = second as SolteBexSettings.PracticeDuration
                // Same rule as the plan duration branch: save is enabled only when the chosen
                // duration differs from the saved one.
                state.copy(
                    isSaveEnabled = (transaction.initialState() as PracticeDurationState).savedDuration != practiceDuration,
                    selectedDuration = practiceDuration
                )
            }
            28 -> {
                val textMeasurer = first as TextMeasurer
                val text = second as String
                val drawScope = arg as LayoutDrawScope
                // The wrapped content is drawn first, so the label and its background are painted
                // on top of it.
                drawScope.drawContent()
                val layout = textMeasurer.measure(AnnotatedText(text))
                val background = ColorValues.withAlpha(ColorValues.black, 0.4F)
                val layoutSize = layout.size
                // The measured size is packed in one Long, with the width in the high 32 bits and
                // the height in the low 32 bits.
                val textWidth = (layoutSize shr 32).toInt().toFloat()
                val textHeight = (layoutSize and 0xffffffffL).toInt().toFloat()
                // The background is 16 wider than the text and as tall. With a canvas width W and
                // text 100 by 20, it starts at x = W − 108, is 116 wide and ends at W + 8. The
                // text itself starts at W − 100.
                val backgroundSize = SizePacking.pack(2 * 8.0F + textWidth, textHeight)
                val canvasScope = drawScope.canvasScope
                // background box in the top end corner, 8 px of padding on each side of the text
                drawScope.drawRect(
                    color = background,
                    topLeft = OffsetPacking.pack(SizeMath.width(canvasScope.size()) - textWidth - 8.0F, 0.0F),
                    size = backgroundSize
                )
                // Color starts unspecified and nothing changes it before the check below, so the
                // brush branch is taken exactly when the span's foreground has a brush.
                var color = ColorValues.unspecified
                val textTopLeft = OffsetPacking.pack(SizeMath.width(canvasScope.size()) - textWidth, 0.0F)
                val blendMode = DrawDefaults.blendMode
                val input = layout.input
                val style = input.style
                val spanStyle = style.spanStyle
                val shadow = spanStyle.shadow
                val drawContext = canvasScope.drawContext
                val previousSize = drawContext.size
                // The canvas is saved before the translate and clip, and restored in finally, so
                // they do not leak into later drawing even if painting throws.
                drawContext.canvas.save()
                try {
                    val transform = drawContext.transform
                    transform.translate(OffsetMath.x(textTopLeft), OffsetMath.y(textTopLeft))
                    // Clipping to the text bounds happens only when the layout overflows and its
                    // overflow mode is not visible.
                    if (layout.hasVisualOverflow()) {
                        if (!Overflow.equal(input.overflow, Overflow.visible)) {
                            transform.clipRect(0.0F, 0.0F, textWidth, textHeight, ClipOperation.intersect)
                        }
                    }
                    val brush = spanStyle.foreground.brush()
                    val decoration = spanStyle.decoration
                    val drawStyle = spanStyle.drawStyle
                    if (brush != null && color == ColorValues.unspecified) {
                        layout.paragraphs.paintBrush(
                            drawContext.canvas, brush, spanStyle.foreground.alpha(), shadow, decoration, drawStyle, blendMode
                        )
                    } else {
                        val canvas = drawContext.canvas
                        if (color == ColorValues.unspecified) {
                            // Without a brush, the text style's color is used.
                            color = style.color()
                        }
                        layout.paragraphs.paintColor(
                            canvas, ColorAlpha.modulate(color, Float.NaN), shadow, decoration, drawStyle, blendMode
                        )
                    }
                } finally {
                    // Restores the canvas and puts back the draw context size recorded before
                    // drawing.
                    CanvasState.restore(drawContext, previousSize)
                }
                Unit
            }
            else -> {
                // Any other kind, including negative ones and those above 28, reports the checked
                // state and zone to the profile updater as an OnCheck event.
                val checked = arg as Boolean
                val onNewEvent = first as ProfileFieldUpdater
                val item = second as ProblemZone
                onNewEvent.invoke(OnCheck(checked, item))
                Unit
            }
        }
    }
}
