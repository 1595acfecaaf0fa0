/*
 * Packs many small callbacks into one Function0. The two captured values are stored untyped, and
 * invoke casts them per branch, so a caller must pair each kind with values of exactly the types
 * that branch expects, or a ClassCastException is thrown when it runs. Branches build
 * kotlinx.serialization descriptors and JSON name maps, forward UI events to callbacks, launch
 * coroutines, update Compose state and navigate. Most branches return Unit. The descriptor,
 * name-map, tab-state, pager-state, count and asset branches return the value they build.
 * ObjectSerializer creates kind 0 for its lazy descriptor.
 */
package app.serialization3

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import appnavigation.AppNavigator
import assets.AssetContent
import bannerevents.BannerSelected
import base.launchSafely
import builder.WorkoutBuilderDestination
import builders.ObjectDescriptorBuilder
import calendar.CalendarDay
import calendar.DayClicked
import cardevents.CardSelected
import cards.CardItem
import categories.CategoryModel
import collections.CollectionTab
import collections.CollectionTabState
import collectionscreen.CollectionsHolder
import config.CustomEnvironment
import countpicker.CountPickerState
import environment.EnvironmentSwitcher
import environment.ViewModelAction
import feedbackform.SubmitClicked
import holder.ValueHolder
import input.InputDone
import java.util.LinkedHashMap
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import listing.ListItem
import loading.LoadingTexts
import modification.ModificationSheet
import mvi.BaseViewModel
import playback.PlaybackEventsHandler
import playbackevents.PlaybackAction
import playbackevents.PlaybackEvent
import playbackstate.PlaybackState
import processing.ProcessingAnimationListener
import ratings.RatingEvent
import routes.Route
import scrolling.ScrollController
import selection.SelectableItem
import settingsstore.EnvironmentSettingsStore
import tabs.TabType
import tracking.ScreenEventConfig
import util.findActivity
import util.readFileText
import util.sendEvent
import workouts.StateObserver
import workouts.WorkoutsPagerState
import workouts.WorkoutsViewModel
import workoutsui.ContinueWorkout
import workoutsui.FinishWorkout
import workoutsui.WorkoutsUiState

/**
 * Function0 that runs the body selected by [kind] over the two captured values.
 * Any [kind] without its own branch runs the file-reading body.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public class LambdaDispatcher(
    @JvmField public val capturedA: Any?,
    @JvmField public val kind: Int,
    @JvmField public val capturedB: Any?,
) : () -> Any? {

    /**
     * Stores fileName as capturedA and context as capturedB. Kind 29 has no branch, so invoke
     * falls to the else body, which reads that file through the context and parses it.
     */
    public constructor(context: Context, fileName: String) : this(fileName, 29, context)

    /**
     * Casts to generic types such as function types or MutableState check only the outer type, so
     * a wrong type argument shows up only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val descriptor = capturedA as String
            val discriminator =
                capturedB as ObjectSerializer<*>
            // Builds the descriptor named by the serial name with OBJECT kind; capturedB is the
            // ObjectSerializer whose lazy holds this dispatcher.
            buildSerialDescriptor(
                descriptor,
                StructureKind.OBJECT,
                builder = ObjectDescriptorBuilder(discriminator, 13),
            )
        }
        1 -> {
            val target = capturedA as PlaybackEventsHandler
            val collector = capturedB as
                    BaseViewModel.EventScope
            // The media id is read from the view model's current state when invoke runs, not when
            // the dispatcher was made.
            val data = PlaybackEvent(
                (collector.currentState() as PlaybackState).mediaId,
                target.sessionId,
                PlaybackAction.START,
            )
            sendEvent(target.events, data)
            Unit
        }
        2 -> {
            val serializationContext = capturedA as SerialDescriptor
            val annotations = capturedB as Json
            // LinkedHashMap keeps the names in the order they are handed over, element by element.
            val fieldNames: MutableMap<String, Int> = LinkedHashMap()
            // Lowercasing applies only to enum descriptors, and only when the Json configuration
            // decodes enums case-insensitively.
            val caseInsensitive =
                annotations.configuration.decodeEnumsCaseInsensitive &&
                    serializationContext.kind == SerialKind.ENUM
            fk.t_2.d(serializationContext, annotations)
            for (i in 0 until serializationContext.elementsCount) {
                val metadata = serializationContext.getElementAnnotations(i)
                // singleOrNull yields null both when an element has no JsonNames annotation and
                // when it has several, so in either case no alternative names come from that
                // element.
                val unknownKeyAnnotation = metadata
                    .mapNotNull { annotation ->
                        annotation as? JsonNames
                    }
                    .singleOrNull()

                // JsonNames("Red") on element 0 is handed on as "red" with index 0 in
                // case-insensitive mode, and as "Red" otherwise.
                unknownKeyAnnotation?.names?.forEach { name ->
                    val normalized = if (caseInsensitive) name.lowercase() else name
                    fk.t_2.a(fieldNames, serializationContext, normalized, i)
                }
                // Element names are only added here when enum names are matched case-insensitively.
                val field = if (caseInsensitive) {
                    serializationContext.getElementName(i).lowercase()
                } else {
                    null
                }
                if (field != null) {
                    fk.t_2.a(fieldNames, serializationContext, field, i)
                }
            }
            // When nothing was collected, an empty map is returned in place of the mutable one.
            if (fieldNames.isEmpty()) emptyMap<String, Int>() else fieldNames
        }
        3 -> {
            val onSuccess = capturedA as (Any?) -> Unit
            val failure = capturedB as ListItem.Card
            onSuccess(CardSelected(failure))
            Unit
        }
        4 -> {
            val failure = capturedA as (Any?) -> Unit
            val exception = capturedB as CategoryModel
            failure(exception.id)
            Unit
        }
        5 -> {
            val self = capturedA as AnalyticsTracker
            val onSubtabSelected =
                capturedB as (WorkoutBuilderDestination) -> Unit
            // The click is tracked with action=instructor before the builder destination is
            // selected.
            self.track(
                "workout_builder__action__click",
                Pair("action", "instructor"),
            )
            onSubtabSelected(WorkoutBuilderDestination(9))
            Unit
        }
        6 -> {
            val scope = capturedA as CoroutineScope
            val payload = capturedB as ScaffoldState
            // drawerState.open() suspends, so it runs in a coroutine on the captured scope, and
            // invoke returns before the drawer finishes opening.
            scope.launch { payload.drawerState.open() }
            Unit
        }
        7 -> {
            val onSuccess = capturedA as (Any?) -> Unit
            val failure =
                capturedB as ListItem.Banner
            onSuccess(BannerSelected(failure))
            Unit
        }
        8 -> {
            val state = capturedA as MutableIntState
            val currentIndex = capturedB as MutableState<Boolean>
            // The index moves forward by one but is capped at the last text index, so repeated
            // calls stop on the last text instead of running past it.
            val next = state.intValue + 1
            val max = LoadingTexts.textIds.lastIndex
            state.intValue = if (next > max) max else next
            // The flag turns true once the index sits on the last text. With four texts (lastIndex
            // 3), index 2 moves to 3, and 3 + 1 > 3 sets it; later calls keep the index at 3.
            if (state.intValue + 1 > LoadingTexts.textIds.lastIndex) currentIndex.value = true
            Unit
        }
        9 -> {
            val onStateChanged = capturedA as (SelectableItem) -> Unit
            val payload = capturedB as SelectableItem
            onStateChanged(payload)
            Unit
        }
        10 -> {
            val intentPublisher = capturedA as (Any?) -> Unit
            val payload = capturedB as TabType
            intentPublisher(payload)
            Unit
        }
        11 -> {
            val scope = capturedA as EnvironmentSwitcher
            val payload = capturedB as ValueHolder
            val customEnvironment = payload.value as CustomEnvironment
            val store = scope.settings as EnvironmentSettingsStore
            // The environment is stored as a JSON string. The preference is written before
            // reloadEnvironment is launched, so the reload starts after the new value is in place.
            val json = Json.encodeToString(CustomEnvironment.serializer(), customEnvironment)
            store.preferences.customEnvironment = json
            store.launchSafely { store.reloadEnvironment() }
            Unit
        }
        12 -> {
            val key = capturedA as ScreenEventConfig
            val mutator = capturedB as ((ScreenEventConfig) -> Map<String, *>?)?
            val mutated = key.onEvent
            if (mutated != null) {
                mutated()
            } else {
                (mutator?.invoke(key) ?: emptyMap<String, Any?>()).also(key.eventLogger::log)
            }
            Unit
        }
        13 -> {
            val scope = capturedA as CoroutineScope
            val trigger = capturedB as ScrollController
            // scrollToTop runs in a coroutine on the captured scope, so invoke does not wait for
            // the scroll.
            scope.launch { trigger.scrollToTop() }
            Unit
        }
        14 -> {
            val onSuccess = capturedA as (Any?) -> Unit
            val failure = capturedB as CardItem
            onSuccess(failure)
            Unit
        }
        15 -> {
            val key = capturedA as CollectionTab
            val cache = capturedB as CollectionsHolder
            // Builds a fresh state for the tab and stores it under the tab key, replacing any
            // earlier one; the same instance is returned.
            val value = CollectionTabState(key, cache.loader)
            cache.tabStates[key] = value
            value
        }
        16 -> {
            val slider = capturedA as CountPickerState
            val value = capturedB as MutableState<Int?>
            // A null selection yields null without reading the picker limit.
            val step = value.value?.let { index: Int ->
                kotlin.ranges.d_2.h(index, slider.limit)
            }
            step
        }
        17 -> {
            val slider = capturedA as CountPickerState
            val value = capturedB as State<Int?>
            val step = value.value
            // Nothing is reported while no count is selected.
            if (step != null) slider.onCountChanged.invoke(step)
            Unit
        }
        18 -> {
            val intentConsumer = capturedA as (Any) -> Unit
            val sideEffect = capturedB as FocusManager
            // The input intent is sent before focus is cleared.
            intentConsumer(InputDone)
            sideEffect.clearFocus()
            Unit
        }
        19 -> {
            val onKey = capturedA as (Any?) -> Unit
            val screenState = capturedB as CalendarDay
            onKey(DayClicked(screenState))
            Unit
        }
        20 -> {
            val cancelableState = capturedA as ModificationSheet.Modification
            val payload = capturedB as ProcessingAnimationListener
            // Only the NO_BUTTON modification completes the animator; every other value leaves it
            // untouched.
            if (cancelableState == ModificationSheet.Modification.NO_BUTTON) payload.animator.complete()
            Unit
        }
        21 -> {
            val scope = capturedA as WorkoutsViewModel
            val account = capturedB as MutableState<WorkoutsUiState>
            val state = account.value
            // The pager limit counts progress items not yet completed: total 10 with 4 completed
            // gives 6.
            val limit = state.progress.total - state.progress.completed
            WorkoutsPagerState(ViewModelAction(scope, 5), limit, StateObserver(scope.uiState))
        }
        22 -> {
            val state = capturedA as WorkoutsUiState
            val onCommand = capturedB as (Any) -> Unit
            // A busy state ignores the click. A finished state sends FinishWorkout, and any other
            // state sends ContinueWorkout.
            if (state.isBusy) Unit else {
                onCommand(
                    if (state.isFinished) FinishWorkout else ContinueWorkout
                )
                Unit
            }
        }
        23 -> {
            val opened = capturedA as SnapshotStateList<*>
            val callbacks = capturedB as NavController
            // With one entry left, the list is kept and q is called on the NavController. With
            // more entries, only the last one is removed, so this branch never empties the list.
            if (opened.size == 1) callbacks.q()
            else opened.removeAt(opened.lastIndex)
            Unit
        }
        24 -> {
            val callback = capturedA as (String) -> Unit
            val value = capturedB as MutableState<*>
            // The state's value is read when invoke runs and must be a String at that moment.
            callback.invoke(value.value as String)
            Unit
        }
        25 -> {
            val sideEffect = capturedA as (Any) -> Unit
            val focusManager = capturedB as SoftwareKeyboardController?
            sideEffect(SubmitClicked)
            focusManager?.hide()
            Unit
        }
        26 -> {
            val callbacks = capturedA as NavController
            val alarm = capturedB as Route
            callbacks.navigate(alarm.key)
            Unit
        }
        27 -> {
            val callback = capturedA as (Any) -> Unit
            val theme = capturedB as MutableState<*>
            // The stored number is truncated to Int, so 3.7 becomes rating 3.
            callback.invoke(RatingEvent.RatingChanged((theme.value as Number).toInt()))
            Unit
        }
        28 -> {
            val scope = capturedA as AppNavigator
            val context = capturedB as Context
            // While canNavigateBack is true, navigateBack is launched on the navigator's own
            // scope. Otherwise the activity behind the context is finished.
            val shouldLogoutSideEffect = scope.canNavigateBack.value as Boolean
            if (shouldLogoutSideEffect) {
                scope.scope.launch { scope.navigateBack() }
            } else {
                findActivity(context).finish()
            }
            Unit
        }
        else -> {
            // The secondary constructor stores the Context in capturedB and the file name in
            // capturedA, which is why the casts here are swapped compared with most branches.
            val context = capturedB as Context
            val key = capturedA as String
            AssetContent.parse(readFileText(context, key))
        }
    }
}
