package app.reminders

import app.navigation.compose.Destination
import app.notifications2.NotificationChannelSpec
import app.notifications2.NotificationChannel2
import channels.NotificationChannelData
import dialog.bottomsheet.TimePickerDialogData
import dialog.bottomsheet.TimePickerDialogDestination
import preferences.StrategyInfo
import strategy.StrategyPreferences

// The reminder manager reads the strategies' and items' properties by their getter names.

internal fun StrategyPreferences.getStrategyId(): String = strategyId

internal fun StrategyPreferences.getStorageVersion(): Int = storageVersion

internal fun StrategyPreferences.getMinCount(): Int = minCount

internal fun StrategyPreferences.getMaxCount(): Int = maxCount

/** The channel the strategy's notifications go to (every strategy of the app is a channel spec). */
internal fun StrategyPreferences.getChannelData(): NotificationChannelData = (this as NotificationChannelSpec).channelData

/** The info the strategy holds now: the stored one, else its default. */
internal suspend fun StrategyPreferences.getCurrentStrategyInfo(): StrategyInfo = loadOrDefault()

internal fun StrategyItem.getStrategyId(): String = strategyId

internal fun StrategyItem.getInfo(): StrategyInfo = info

internal fun StrategyItem.getGroup(): NotificationChannel2 = group

internal fun StrategyItem.isDisableInSystem(): Boolean = isDisableInSystem

/** A change the reminder manager applies to one item's strategy before it reloads the items. */
internal fun interface ReminderAction {
    suspend fun run(item: StrategyItem)
}

/** The reminder manager's moves, as the compose graph makes them. */
internal object ReminderManagerFragmentDirections {

    /** Opens the time picker sheet (general_time_picker_dialog) at [item]'s time, titled by it. */
    fun navigateToTimeSelect(item: StrategyItem.Time): Destination = Destination {
        TimePickerDialogDestination.navigate(it, TimePickerDialogData(item.title, item.info.time, item.strategyId))
    }

    /** Leaves the reminder manager. */
    fun navigateBack(): Destination = Destination { it.popBackStack() }
}
