/*
 * Implements a single (Any?) -> Any? whose branch is picked by index; inside that branch, the
 * three stored values are cast back to their types. Branch 0 builds a WorkoutCompleteViewModel
 * from CreationExtras; branches 1 and 2, and any other index, add rows to a LazyListScope and
 * return Unit. The secondary constructors fix the index and argument order for branches 1 and 2;
 * every other branch needs the primary constructor. If the index does not match the values, the
 * error appears only at call time, as a ClassCastException from a cast.
 */
package app.feedback

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.compose.LazyPagingItems
import app.activity2.ComposableLambdas
import app.activity2.DurationItemContent
import app.activity2.EventItemContent
import app.activity2.MonthCalendarItem
import app.analytics7.VideoScreenAnalytics
import app.di.AppComponent
import app.di.ViewModelFactory
import app.guides3.CallbackDispatcher
import app.history.events.HistoryState
import onboarding4.PainArea
import app.onboarding6.SensitiveZonesScreenConfig
import app.quiz4.QuizOptionCheckbox
import app.transport.InstalledAppFinder
import app.ui.bodypart.BodyPartCheckboxComposable
import dagger.internal.Preconditions
import profile.ProfileFieldUpdater

// Shared body for several single-argument lambdas, selected by index.
class WorkoutLazyColumnContent(
    private val index: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val flag: Boolean,
) : (Any?) -> Any? {

    /**
     * Stores the selected zones first, the config second and the click dispatcher third, in the
     * order branch 2 casts them.
     */
    constructor(
        selectedZones: PersistentZoneSet,
        flag: Boolean,
        config: SensitiveZonesScreenConfig,
        onZoneClick: CallbackDispatcher,
    ) : this(2, selectedZones, config, onZoneClick, flag)

    /**
     * Stores the state first, the paged items second and the event callback third, in the order
     * branch 1 casts them.
     */
    constructor(
        state: HistoryState,
        items: LazyPagingItems<*>,
        onEvent: Function1<*, *>,
        flag: Boolean,
    ) : this(1, state, items, onEvent, flag)

    override fun invoke(arg: Any?): Any? {
        return when (index) {
            0 -> {
                // arg is cast but never read; the cast throws for any type other than
                // CreationExtras.
                arg as CreationExtras
                val factory = first as ViewModelFactory
                val workoutComplete = second as WorkoutComplete
                val shareManager = third as InstalledAppFinder
                // True when installedApps returns at least one entry; the result is passed to the
                // view model.
                val hasShareTargets = !shareManager.installedApps().isEmpty()
                val appComponent = factory.viewModelComponent.appComponent
                val repository = AppComponent.provideRepository(appComponent)
                val analytics = appComponent.videoScreenAnalyticsProvider.get() as VideoScreenAnalytics
                val context = appComponent.contextHolder.context
                // Throws if the provided context is null, so a null context never reaches the view
                // model.
                Preconditions.checkNotNullFromProvides(context)
                WorkoutCompleteViewModel(workoutComplete, flag, hasShareTargets, repository, analytics, context)
            }
            1 -> {
                val scope = arg as LazyListScope
                val state = first as HistoryState
                val items = second as LazyPagingItems<*>
                val onEvent = third as Function1<*, *>
                // Rows are added in a fixed order: header, duration item 0, month calendar,
                // duration item 1, then either the paged events or a single empty row.
                scope.item(content = ComposableLambdas.headerItem)
                scope.item { DurationItemContent(state, 0) }
                scope.item { MonthCalendarItem(state, onEvent) }
                scope.item { DurationItemContent(state, 1) }
                // Events are listed only after loading has finished and at least one item exists;
                // for example, isLoading true, or itemCount 0, gives the single empty row.
                if (!state.isLoading && items.itemCount != 0) {
                    scope.items(items.itemCount) { position -> EventItemContent(items, position, flag) }
                } else {
                    scope.item(content = ComposableLambdas.emptyItem)
                }
                Unit
            }
            2 -> {
                val scope = arg as LazyListScope
                val selectedZones = first as PersistentZoneSet
                val config = second as SensitiveZonesScreenConfig
                val onZoneClick = third as CallbackDispatcher
                // Adds one checkbox row for each PainArea constant, in declaration order.
                val zones = PainArea.values()
                scope.items(zones) { zone ->
                    BodyPartCheckboxComposable(zone, selectedZones, flag, config, onZoneClick)
                }
                Unit
            }
            else -> {
                // Any index other than 0, 1 or 2 lands here and expects an options list, a
                // selected set and a ProfileFieldUpdater.
                val scope = arg as LazyListScope
                val options = first as List<*>
                val selectedOptions = second as Set<*>
                val onUpdate = third as ProfileFieldUpdater
                scope.items(options) { option ->
                    QuizOptionCheckbox(option, selectedOptions, flag, onUpdate)
                }
                Unit
            }
        }
    }
}
