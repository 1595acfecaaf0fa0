/*
 * Packs many small one-argument callbacks into one class. Each instance stores one captured value
 * and a kind number, and invoke casts both the captured value and its argument to the types that
 * kind expects. Most branches do one of three things: return a copy of a state object with one or
 * two fields replaced, forward an event to a view model or callback, or set properties on a
 * drawing, graphics-layer, semantics or constraint scope and return Unit. A kind paired with the
 * wrong argument type fails with ClassCastException at the cast. Any kind not listed, including
 * negative values, runs the music-settings branch.
 */
package app.ui

import android.content.pm.ApplicationInfo
import android.view.View
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import rentetix.RenteTixState
import app.di.GuidesAViewModelFactory
import app.feedback.WorkoutFeedback
import app.feedback.WorkoutFeedbackAction
import app.feedback.WorkoutCompleteState
import app.generation.PlaylistItem
import app.generation.PlaylistItemState
import app.graphics.draw.DrawScopeDefaults
import app.course.NotificationsRationaleViewModel
import app.course.model.CourseDetailsModel
import app.consent.api.CurrentPlanDayWorkout
import app.consent.api.NordeRoWorkoutState
import app.constraint.ConstraintAnchorState
import app.constraint.ConstraintRef
import app.constraint.ConstraintScope
import app.constraint.ConstraintSide
import app.dialog.LoaderAnimation
import app.exercise.cover.ExerciseCover
import exercise.media.ExerciseMediaData
import app.guides3.CallbackDispatcher
import app.listitem.OnBoardingBackHandlerState
import app.media.TimeRange
import app.music.MusicApp
import app.music.MusicItem
import app.music.MusicSettings
import app.usecase.AppContextHolder
import app.navigation2.ImageData
import app.navigation3.NavigationBuilder
import app.navigation4.NavigationEvent
import app.navigation5.HomeRoute
import app.onboarding3.GuidesOfferBuilder
import app.onboarding3.GuidesViewModel
import app.reminders.ReminderManagerViewModel
import app.reminders.StrategyItem
import app.settings.items.SettingsEvent2
import app.settings.items.SettingsState
import app.ui.animation.TransitionPlaybackState
import app.ui.emoji.EmojiIcon
import app.progress.ProgressState
import app.ui.semantics.RangeInfo
import app.ui.semantics.SemanticsHelper
import app.ui.semantics.SemanticsScope
import app.ui.state.CourseFinishState
import app.ui.state.CourseRatingEvent
import app.ui.strings.UiText
import app.ui5.applyFullscreen
import app.ui6.attachOccasionParams
import ui.scroll.DispatchLambda
import app.math.FloatRange
import app.util.HashUtils
import app.viewmodel.ViewModelScope
import app.workout.feedback.DialogContinueEvent
import app.workout.feedback.WorkoutCompleteScreenState
import app.workout.feedback.WorkoutCompleteViewModel
import app.workout.feedback.WorkoutEvent
import app.workout.player.PlayerEvent2
import guides.state.GuidesBState
import app.guides.state.GuidesEvent
import guides.state.OnSelectProduct
import reminder.state.OnChangeTimeClick
import reminder.state.OnReminderItemClick
import reminder.state.ReminderManagerState
import dialog.bottomsheet.TimePickerDialogResult
import java.time.LocalDate

/** One-argument lambda whose body is picked by [kind]; [captured] is the value that body closes over. */
class SwitchLambda(private val captured: Any?, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * The return value depends on the branch: a new state copy, a built object such as MusicItem
     * or GuidesViewModel, or Unit for branches that only have side effects. Callers must know
     * which kind they hold to use the result.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val backgroundGradient = captured as EmojiIcon
                val pivot = p1 as DrawScopeDefaults
                // Passes the scope itself and its current size, so the icon is drawn against
                // whatever area the scope has at draw time.
                backgroundGradient.draw(pivot, pivot.size(), 1f, null)
                return Unit
            }
            1 -> {
                val packageName = p1 as ApplicationInfo
                val ctx = captured as AppContextHolder
                // first throws NoSuchElementException when no MusicApp entry has this package's
                // applicationId, so this kind must only receive packages of known music apps.
                val app = MusicApp.entries.first { candidate -> candidate.applicationId == packageName.packageName }
                // Label and icon are loaded through the held context's PackageManager on every
                // call; nothing is cached.
                return MusicItem(
                    app = app,
                    name = packageName.loadLabel(ctx.context.packageManager).toString(),
                    icon = packageName.loadIcon(ctx.context.packageManager),
                )
            }
            2 -> {
                val playbackState = captured as TransitionPlaybackState.TrackedAnimation
                val layerScope = p1 as GraphicsLayerScope
                // Both axes read the same animated value, so scaling stays uniform. Going through
                // Number lets any numeric animation value be converted to Float.
                layerScope.scaleX = (playbackState.valueState.value as Number).toFloat()
                layerScope.scaleY = (playbackState.valueState.value as Number).toFloat()
                return Unit
            }
            3 -> {
                val state = captured as ProgressState
                val semanticsScope = p1 as SemanticsScope
                // Indeterminate and fractional progress become range semantics, and the two text
                // states become text semantics. No branch sets both.
                when (state) {
                    is ProgressState.IndeterminateProgress -> {
                        SemanticsHelper.setProgressRange(semanticsScope, RangeInfo.Indeterminate)
                    }
                    is ProgressState.Progress -> {
                        // Progress is reported within the range 0 to 1. For example, a progress of
                        // 0.25 is described as a quarter of the way through that range.
                        SemanticsHelper.setProgressRange(semanticsScope, RangeInfo(state.progress, FloatRange(0f, 1f)))
                    }
                    is ProgressState.Text -> {
                        SemanticsHelper.setText(semanticsScope, AnnotatedString(state.text))
                    }
                    is ProgressState.TwoLines -> {
                        // The announced text is built from primaryText and a slash via
                        // HashUtils.concat, with secondaryText appended after it.
                        SemanticsHelper.setText(
                            semanticsScope,
                            AnnotatedString(
                                HashUtils.concat(state.primaryText, "/").append(state.secondaryText).toString(),
                            ),
                        )
                    }
                }
                return Unit
            }
            4 -> {
                val onFeedback = captured as (WorkoutFeedbackAction) -> Unit
                val feedback = p1 as WorkoutFeedback
                // The raw feedback is wrapped in an OnWorkoutFeedback action, so the captured
                // callback only ever receives WorkoutFeedbackAction values.
                onFeedback(
                    WorkoutFeedbackAction.OnWorkoutFeedback(
                        feedback,
                    ),
                )
                return Unit
            }
            5 -> {
                val cover = captured as ExerciseCover
                val state = p1 as WorkoutCompleteState
                // copy keeps every other field of the state. Only the primary image and the
                // nickname are taken from the cover, from its imageUrl and title.
                return state.copy(
                    imagePrimary = ImageData(cover.imageUrl),
                    nickname = cover.title,
                )
            }
            6 -> {
                // Kinds 6, 7 and 8 each return a copy of the incoming PlaylistItem with one field
                // replaced by the captured value: the loading state, the media data or the
                // exercise video range.
                val item = p1 as PlaylistItem
                val loadingState = captured as PlaylistItemState
                return item.copy(loadingState = loadingState)
            }
            7 -> {
                val mediaData = captured as ExerciseMediaData
                val item = p1 as PlaylistItem
                return item.copy(exerciseMediaData = mediaData)
            }
            8 -> {
                val media = captured as TimeRange
                val item = p1 as PlaylistItem
                return item.copy(exerciseVideo = media)
            }
            9 -> {
                val block = captured as OnBoardingBackHandlerState
                val selectedDate = p1 as LocalDate
                // The profile is read, then stored again as a copy carrying the selected date.
                // attachOccasionParams runs only after setProfile, so it runs once the new date is
                // in place.
                val profile = block.onBoardingViewModel.getProfile()
                block.onBoardingViewModel.setProfile(profile.copy(occasionDate = selectedDate))
                block.onBoardingViewModel.attachOccasionParams()
                return Unit
            }
            10 -> {
                val seriesBlock = captured as RenteTixState.SeriesBlock
                val state = p1 as RenteTixState
                return state.copy(seriesBlock = seriesBlock)
            }
            11 -> {
                val viewModel = captured as NotificationsRationaleViewModel
                val event = p1 as Lifecycle.Event
                // Only ON_START sends the navigation event, and every other lifecycle event is
                // ignored. It therefore fires again each time the lifecycle comes back to started.
                if (event == Lifecycle.Event.ON_START) {
                    viewModel.onEvent(NavigationEvent)
                }
                return Unit
            }
            12 -> {
                val currentPlanDayWorkout = captured as CurrentPlanDayWorkout
                val state = p1 as NordeRoWorkoutState
                return state.copy(currentPlanDayWorkout = currentPlanDayWorkout)
            }
            13 -> {
                val secondFeedbackRef = captured as ConstraintRef
                val scope = p1 as ConstraintScope
                // Top is anchored to the parent's top and bottom to the captured reference's top,
                // placing this item above that reference.
                scope.top.addAnchor(scope.parent.top)
                scope.bottom.addAnchor(secondFeedbackRef.top, 1f)
                // Adds a DispatchLambda built from this same scope with kind 15 to the scope's
                // task list.
                scope.tasks.add(DispatchLambda(scope, 15))
                scope.setWidth(ConstraintAnchorState(ConstraintSide.fillToConstraints))
                return Unit
            }
            14 -> {
                val viewModel = captured as WorkoutCompleteViewModel
                // The argument is ignored; any call sends DialogContinueEvent to the captured view
                // model.
                viewModel.onEvent(DialogContinueEvent)
                return Unit
            }
            15 -> {
                val event = captured as WorkoutEvent
                val state = p1 as WorkoutCompleteScreenState
                // Assumes the captured event is a WorkoutFeedbackEvent; any other WorkoutEvent
                // throws ClassCastException here.
                val feedback = (event as WorkoutEvent.WorkoutFeedbackEvent).feedback
                // Once the first feedback is given, the next one goes into the second slot.
                return if (state.firstFeedbackGiven) {
                    state.copy(feedback2 = feedback)
                } else {
                    state.copy(feedback1 = feedback)
                }
            }
            16 -> {
                val se = captured as SettingsEvent2.EmailChanged
                val settingsState = p1 as SettingsState
                // An empty or null email gives showSetEmail = true, and any non-empty value gives
                // false.
                return settingsState.copy(showSetEmail = se.email.isNullOrEmpty())
            }
            17 -> {
                val animation = captured as LoaderAnimation
                val layerScope = p1 as GraphicsLayerScope
                // Both axes share one scale value, while translationY shifts the layer vertically
                // by the offset animation's current value.
                layerScope.scaleY = (animation.scale.value as Number).toFloat()
                layerScope.scaleX = (animation.scale.value as Number).toFloat()
                layerScope.translationY = (animation.offset.value as Number).toFloat()
                return Unit
            }
            18 -> {
                val aViewModelFactory = captured as GuidesAViewModelFactory
                // The ViewModelScope argument is only cast and never used, but the cast still
                // rejects any other argument type.
                p1 as ViewModelScope
                val aGuidesOfferBuilder = GuidesOfferBuilder()
                // The flow selector and the purchase setup come from the factory provider's
                // component, and each call builds a fresh GuidesOfferBuilder, so every view model
                // gets its own.
                val appComponent = aViewModelFactory.provider.component
                val flowSelector = appComponent.flowSelector()
                val purchaseSetup = appComponent.guidesPurchaseSetup()
                return GuidesViewModel(aGuidesOfferBuilder, flowSelector, purchaseSetup)
            }
            19 -> {
                val change = captured as StrategyItem
                val event = p1 as ReminderManagerState
                return event.copy(currentReminderItem = change)
            }
            20 -> {
                val viewModel = captured as ReminderManagerViewModel
                val result = p1 as TimePickerDialogResult
                // Only the chosen time is taken from the picker result and sent to the view model
                // as OnChangeTimeClick.
                viewModel.onEvent(OnChangeTimeClick(result.chosenTime))
                return Unit
            }
            21 -> {
                val event = p1 as GuidesEvent
                val guides = captured as MutableList<GuidesBState.GuideProduct>
                // The captured list is changed in place. After OnSelectProduct, each product whose
                // id matches is selected and all others are cleared; with unique ids exactly one
                // remains selected. Other events leave the list untouched.
                if (event is OnSelectProduct) {
                    guides.replaceAll { item -> item.copy(isSelected = item.id == event.product.id) }
                }
                return Unit
            }
            22 -> {
                val event = captured as GuidesEvent
                val state = p1 as GuidesBState
                // Uses the same selection rule as kind 21 but returns a new state instead of
                // mutating. The event cast runs once per guide, so an empty guides list never
                // performs it, and a non-OnSelectProduct event only throws when at least one guide
                // exists.
                return state.copy(
                    guides = state.guides.map { it.copy(isSelected = it.id == (event as OnSelectProduct).product.id) },
                )
            }
            // Kinds 23 and 24 share this body: both wrap the StrategyItem in OnReminderItemClick
            // for the captured callback.
            23, 24 -> {
                val onNewEvent = captured as (OnReminderItemClick) -> Unit
                val item = p1 as StrategyItem
                onNewEvent(
                    OnReminderItemClick(
                        item,
                    ),
                )
                return Unit
            }
            25 -> {
                val course = captured as CourseDetailsModel
                val state = p1 as CourseFinishState
                // The image comes from the course's imageUrl, and the title is the course name
                // wrapped as UiText.
                return state.copy(
                    courseFinishImage = ImageData(course.imageUrl),
                    courseTitle = UiText.text(course.name),
                )
            }
            26 -> {
                val callbackDispatcher = captured as CallbackDispatcher
                val rating = p1 as Int
                // The Int rating is passed to CourseRatingEvent as received, with no range check.
                callbackDispatcher.invoke(CourseRatingEvent(rating))
                return Unit
            }
            27 -> {
                val navigateBuilder = p1 as NavigationBuilder
                // Passes the builder and the home route's string form to popUpTo; the argument is
                // configured in place and nothing is returned.
                NavigationBuilder.popUpTo(navigateBuilder, HomeRoute.home.toRouteString())
                return Unit
            }
            28 -> {
                val event = p1 as Lifecycle.Event
                val view = captured as View
                // Fullscreen follows the event's target state. ON_RESUME targets RESUMED and turns
                // it on, while ON_PAUSE targets STARTED and turns it off.
                view.applyFullscreen(
                    fullscreen = event.targetState.isAtLeast(Lifecycle.State.RESUMED),
                )
                return Unit
            }
            else -> {
                // Catch-all branch: the argument is cast to MusicSettings and dispatched as
                // NewMusicSettings through the captured dispatcher.
                val onMusicSettingsChanges = captured as CallbackDispatcher
                onMusicSettingsChanges.invoke(
                    PlayerEvent2.NewMusicSettings(
                        p1 as MusicSettings,
                    ),
                )
                return Unit
            }
        }
    }
}
