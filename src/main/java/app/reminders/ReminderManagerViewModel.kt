/*
 * Shows the user's reminder strategies and applies their edits, as a state view model that turns
 * screen events into state changes and navigation or settings effects. The strategy list is fixed
 * when the view model is built. Each edit writes to a strategy and then rebuilds the items from
 * the strategies. The first rebuild is kept as a snapshot, and each edit is compared with it so
 * the code knows which reminders really changed. When the view model is cleared, those changes are
 * sent to analytics, and a sync worker is queued if the items differ from the snapshot.
 */
package app.reminders

import analytics.AnalyticsTracker
import android.app.NotificationManager.IMPORTANCE_NONE
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.SavedStateHandle
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.mvi.StateViewModel
import app.notifications.NotificationsModuleInterface
import app.notifications2.NotificationChannel2
import app.training.channel.TrainingChannel as TrainingNotificationChannel
import app.onboarding.screens.AppEnvironment
import app.ui.strings.UiText
import app.ui.strings.fromResource as from
import com.bralerio.settings.workers.SyncNotificationsWithRetenoWorker
import kotlinx.coroutines.CoroutineDispatcher
import reminder.state.NavigateToDestination
import reminder.state.OnAllEnabledChange
import reminder.state.OnChangeTimeClick
import reminder.state.OnEnableChangeClick
import reminder.state.OnLoad
import reminder.state.OnNotificationSettingsClick
import reminder.state.OnPause
import reminder.state.OnReminderItemClick
import reminder.state.OnResume
import reminder.state.OnScreenShown
import reminder.state.OpenNotificationSettings
import reminder.state.ReminderEvent
import reminder.state.ReminderManagerState
import reminder.state.ShowSuccessToast
import strategy.AbstractTimeRangeStrategy
import strategy.AbstractWeekdayStrategy
import strategy.BasicStrategy
import strategy.StrategyPreferences
import strategy.Strategy as TimeStrategy
import preferences.StrategyInfo
import java.time.Duration

class ReminderManagerViewModel(
    savedStateHandle: SavedStateHandle,
    private val notificationManager: NotificationManagerCompat,
    private val analyticsTracker: AnalyticsTracker,
    notificationsModuleInterface: NotificationsModuleInterface,
    private val environment: AppEnvironment,
    private val workManager: WorkManager,
    dispatcher: CoroutineDispatcher
) : StateViewModel<ReminderManagerState, ReminderEvent, reminder.state.ReminderAction>(
    initialState = ReminderManagerState.EMPTY, dispatcher
) {

    /**
     * Built once and never rebuilt, so item lookups by strategy id always use this same list.
     */
    private val strategies = run {
        val features = notificationsModuleInterface.getNotificationList()
            .filterIsInstance<StrategyPreferences>()

        // A list of storage versions. When it is absent, every strategy is kept; when it is
        // present but empty, none are kept.
        val arguments = savedStateHandle.get<List<Int>>("arg_filtered")

        // sortedWith is stable, so strategies with equal getMinCount keep the order the module
        // returned them in.
        return@run features.filter {
            arguments?.contains(it.getStorageVersion()) ?: true
        }.sortedWith(StrategyComparator())
    }

    // Ids of strategies whose info differs from the first loaded items
    private val toggledIds: MutableList<String> = mutableListOf()

    /**
     * Set by the first buildItems call and never replaced, so it stays the baseline that
     * toggleReminder and onCleared compare against.
     */
    private var loadedItems: List<StrategyItem>? = null

    init {
        // Loads the items as soon as the view model exists, which also captures the loadedItems
        // snapshot.
        handleEvent(OnLoad)
    }

    override fun onCleared() {
        super.onCleared()

        // Only toggled strategies that are TrainingNotificationChannel and still have an item in
        // the current state are reported; all other ids are dropped here.
        toggledIds.mapNotNull { id ->
            val strategy = getStrategyById(id)

            if (strategy is TrainingNotificationChannel) {
                val info = state.value.items.firstOrNull {
                    it.getStrategyId() == id
                }?.getInfo()

                if (info != null) {
                    return@mapNotNull strategy to info
                }
            }

            return@mapNotNull null
        }.forEach {
            val trainingTypeName = it.first.run {
                "$featureKey.$functionKey"
            }

            val isEnabled = it.second.isEnabled
            
            // Made mutable because the when block below adds keys that depend on the info subtype.
            val properties: MutableMap<String, Any?> = mapOf(
                "reminder_id" to trainingTypeName,
                "enabled" to isEnabled
            ).toMutableMap()

            when (val info = it.second) {
                is StrategyInfo.BasicInfo -> {}
                is StrategyInfo.TimeInfo -> {
                    properties["time_hours"] = info.time.hour
                    properties["time_minutes"] = info.time.minute
                }
                is StrategyInfo.DaysTimeInfo -> {}
                is StrategyInfo.IntervalInfo -> {
                    properties["start_hours"] = info.start.hour
                    properties["start_minutes"] = info.start.minute

                    properties["end_hours"] = info.end.hour
                    properties["end_minutes"] = info.end.minute

                    // The interval is stored in seconds, so 5400 is reported as 90 minutes.
                    properties["interval"] = Duration.ofSeconds(
                        info.interval
                    ).toMinutes()
                }
            }

            analyticsTracker.trackEvent(
                event = "reminder__settings__updated",
                params = properties
            )
        }

        // This uses list equality against the first snapshot, so a change that was later undone
        // triggers no sync.
        if (loadedItems != state.value.items) {
            val workerConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workerRequest =
                OneTimeWorkRequestBuilder<SyncNotificationsWithRetenoWorker>().setConstraints(
                    workerConstraints
                ).build()

            // REPLACE swaps any queued sync under the same name for this one, so repeated exits
            // leave a single pending sync, which runs only when connected.
            workManager.enqueueUniqueWork(
                "sync_notifications_with_reteno",
                ExistingWorkPolicy.REPLACE,
                workerRequest
            )
        }
    }

    override fun Transaction.handleEvent() {
        when (val event = event) {
            OnResume, OnPause -> closeScreen(this)
            OnLoad -> launchInTransaction { loadItems(this) }

            OnScreenShown -> {
                analyticsTracker.trackEventWithPairs(event = "reminder_manager__screen__load",
                    "version" to "default")
            }

            OnNotificationSettingsClick -> {
                val isEnabled = notificationManager.areNotificationsEnabled()

                sendEffect(
                    OpenNotificationSettings(
                        areNotificationsEnabled = isEnabled,
                        channelId = null
                    )
                )
            }

            is OnChangeTimeClick -> launchInTransaction {
                // Set by the OnReminderItemClick Time branch; if nothing was chosen, the time
                // change is ignored.
                val chosenItem = state.currentReminderItem ?: return@launchInTransaction

                performActionThenRefresh(this, chosenItem, object : ReminderAction {
                    override suspend fun run(item: StrategyItem) {
                        (getStrategyById(item.getStrategyId()) as TimeStrategy).updateTimeStrategy(
                            null, event.time
                        )
                    }
                })
            }

            is OnEnableChangeClick -> launchInTransaction {
                processAction(
                    this,
                    event.item,
                    event.enabled,
                    isTriggeredByAllEnabledChange = false
                )
            }

            is OnAllEnabledChange -> launchInTransaction {
                // Iterates the items present when the change started, then reloads once after all.
                state.items.forEach { item ->
                    processAction(
                        this,
                        item,
                        event.enabled,
                        isTriggeredByAllEnabledChange = true
                    )
                }
                // Runs after the whole loop, so the state is rebuilt once instead of once for each
                // item.
                loadItems(this)
            }

            is OnReminderItemClick -> {
                val item = event.chosenReminderItem

                // A reminder muted by the system cannot be edited here, so the user is sent to
                // that channel's system settings instead.
                if (item.isDisableInSystem()) {
                    val channelId = item.getGroup().id

                    sendEffect(
                        OpenNotificationSettings(
                            areNotificationsEnabled = notificationManager.areNotificationsEnabled(), channelId = channelId
                        )
                    )
                } else {
                    when (item) {
                        is StrategyItem.Time -> {
                            // The chosen item is stored so that the OnChangeTimeClick that follows
                            // knows which strategy to update.
                            modify {
                                copy(currentReminderItem = item)
                            }

                            sendEffect(
                                NavigateToDestination(
                                        ReminderManagerFragmentDirections.navigateToTimeSelect(
                                            item
                                        )
                                )
                            )
                        }
                        else -> throw NotImplementedError("click listener for ${item::class.simpleName} not implemented")
                    }
                }
            }
        }
    }

    /**
     * Writes only the enabled flag to the strategy type that matches the item, passing null for
     * the other arguments. It then refreshes the items if needed and records whether the reminder
     * now differs from the snapshot.
     */
    private suspend fun processAction(
        transaction: Transaction,
        item: StrategyItem,
        isEnabled: Boolean,
        isTriggeredByAllEnabledChange: Boolean
    ) {
        when (item) {
            is StrategyItem.Interval -> {
                getStrategyById(item.getStrategyId()).let { strategy ->
                    (strategy as AbstractTimeRangeStrategy).updateTimeRangeStrategy(
                        isEnabled, null, null, null
                    )
                }
            }
            is StrategyItem.Basic -> {
                getStrategyById(item.getStrategyId()).let { strategy ->
                    (strategy as BasicStrategy).updateBasicStrategy(isEnabled)
                }
            }
            is StrategyItem.DaysTime -> {
                getStrategyById(item.getStrategyId()).let { strategy ->
                    (strategy as AbstractWeekdayStrategy).updateWeekdayStrategy(isEnabled, null)
                }
            }
            is StrategyItem.Time -> {
                getStrategyById(item.getStrategyId()).let { strategy ->
                    (strategy as TimeStrategy).updateTimeStrategy(
                        isEnabled, null
                    )
                }
            }
        }

        // A single toggle rebuilds the items here; the bulk change rebuilds once after all.
        if (!isTriggeredByAllEnabledChange) {
            loadItems(transaction)
        }

        // Runs after the write, so it reads the strategy's new info rather than the old one.
        toggleReminder(item)
    }

    /**
     * Keeps toggledIds equal to the set of strategies whose current info differs from the
     * snapshot. For example, enabling a reminder adds its id, and disabling it again removes the
     * id. An id is never added twice.
     */
    private suspend fun toggleReminder(item: StrategyItem) {
        // Nothing is tracked before the first load, or for a strategy that had no item in the
        // snapshot.
        val items = loadedItems ?: return

        val loadedItem = items.firstOrNull {
            item.getStrategyId() == it.getStrategyId()
        } ?: return

        val strategy = getStrategyById(item.getStrategyId())
        val currentInfo = strategy.getCurrentStrategyInfo()

        if (loadedItem.getInfo() == currentInfo) {
            toggledIds.remove(item.getStrategyId())
        } else if (item.getStrategyId() !in toggledIds) {
            toggledIds.add(item.getStrategyId())
        }
    }


    private suspend fun buildItems(): List<StrategyItem> {
        return strategies.map {
            it.toItem()
        }.also {
            // Only the first build is stored, so later builds never move the baseline.
            if (loadedItems == null) {
                loadedItems = it
            }
        }
    }

    private suspend fun StrategyPreferences.toItem(): StrategyItem {
        val title = UiText.from(this.getMaxCount())

        val channelId = getChannelData().channelId
        // A reminder counts as disabled by the system when its channel has importance NONE or when
        // app notifications are off. A channel that is not found is not, by itself, treated as
        // disabled.
        val isDisabledBySystem = when {
            notificationManager.getNotificationChannel(channelId)?.importance == IMPORTANCE_NONE -> true

            !notificationManager.areNotificationsEnabled() -> true

            else -> false
        }

        // A channel id that has no matching NotificationChannel2 entry throws, which stops the
        // whole item build.
        val group = NotificationChannel2.values().firstOrNull {
            it.id == channelId
        } ?: throw IllegalArgumentException("Unknown notification group: $channelId")

        // The subtype of the loaded info decides which item class is built, so each item class
        // always carries its own kind of info.
        return when (val info = loadOrDefault()) {
            is StrategyInfo.BasicInfo -> StrategyItem.Basic(
                strategyId = getStrategyId(),
                info = info,
                title = title,
                group = group,
                disableInSystem = isDisabledBySystem
            )
            is StrategyInfo.DaysTimeInfo -> StrategyItem.DaysTime(
                strategyId = getStrategyId(),
                info = info,
                title = title,
                group = group,
                disableInSystem = isDisabledBySystem
            )
            is StrategyInfo.TimeInfo -> StrategyItem.Time(
                strategyId = getStrategyId(),
                info = info,
                title = title,
                group = group,
                disableInSystem = isDisabledBySystem
            )
            is StrategyInfo.IntervalInfo -> StrategyItem.Interval(
                strategyId = getStrategyId(),
                info = info,
                title = title,
                group = group,
                disableInSystem = isDisabledBySystem
            )
        }
    }

    /**
     * Called for both OnResume and OnPause. The toast appears only if a reminder is still enabled
     * and at least one reminder differs from the snapshot. Navigation back is always sent.
     */
    private fun closeScreen(transaction: Transaction) {
        if (transaction.state.isAnyEnabled && toggledIds.isNotEmpty()) {
            transaction.sendEffect(ShowSuccessToast())
        }

        transaction.sendEffect(
            NavigateToDestination(
                ReminderManagerFragmentDirections.navigateBack()
            )
        )
    }

    /**
     * Throws if no strategy has this id; ids come from items built from this same list.
     */
    private fun getStrategyById(id: String) = strategies.first {
        it.getStrategyId() == id
    }

    /**
     * The order matters: the action writes first, toggleReminder then compares the new info, and
     * loadItems last shows it on screen.
     */
    private suspend fun performActionThenRefresh(
        transaction: Transaction,
        item: StrategyItem,
        action: ReminderAction
    ) {
        action.run(item)
        toggleReminder(item)
        loadItems(transaction)
    }

    private suspend fun loadItems(transaction: Transaction) {
        val updatedItems = buildItems()

        // For an empty list, isAllDisabledInSystem is true and isAnyEnabled is false, because all
        // and any behave that way on empty lists.
        transaction.modify {
            copy(
                items = updatedItems,
                isAllDisabledInSystem = updatedItems.all { it.isDisableInSystem },
                isAnyEnabled = updatedItems.any { it.info.isEnabled },
            )
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private class StrategyComparator : Comparator<StrategyPreferences> {

        /**
         * Sorts in ascending order of getMinCount; compareValues puts null values first.
         */
        override fun compare(o1: StrategyPreferences, o2: StrategyPreferences): Int =
            compareValues(o1.getMinCount(), o2.getMinCount())

    }
}
