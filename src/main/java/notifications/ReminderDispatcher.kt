/*
 * Fills in reminder settings for the item list's strategy preferences, first from the remotely
 * fetched notification config and then from each strategy's defaults. runStrategies ensures the
 * subscription, fetches the config, and stops early if there are no strategies or every one
 * already has stored info. Each remote reminder whose id matches a NotificationFeature is turned
 * into a TimeInfo and saved to the first morning or evening training channel. Any strategy still
 * without info afterwards gets its default saved.
 */
package notifications

import app.notifications.AppEnvironment
import app.notifications.RemoteNotificationConfig
import app.notifications.RemoteNotificationConfig.Reminder
import app.notifications2.NotificationFeature
import app.training.channel.TrainingEveningChannel
import app.training.channel.TrainingMorningChannel
import app.common.errorHandler
import preferences.StrategyInfo
import timing.TimeUtils
import model.items.ItemList
import strategy.StrategyPreferences
import java.util.concurrent.CancellationException

class ReminderDispatcher(
    strategies: ItemList,
    private val environment: AppEnvironment
) {

    /**
     * Keeps only the StrategyPreferences items, in list order, and drops every other item kind.
     */
    private val strategies: ArrayList<StrategyPreferences> =
        ArrayList(strategies.list.filterIsInstance<StrategyPreferences>())

    suspend fun runStrategies() {
        environment.ensureSubscription()

        val config = try {
            environment.fetchNotificationConfig()
        } catch (err: CancellationException) {
            throw err
        } catch (err: Throwable) {
            errorHandler?.invoke(err)
            null
        }

        if (strategies.isEmpty()) return

        // Nothing to do when every strategy already has stored info
        val allSet = strategies.all { it.fetchStrategyInfo() != null }
        if (allSet) return

        config?.reminders?.forEach {
            runFeatureStrategy(it)
        }

        // Runs after the remote pass, so a time range saved from the config wins over the default.
        strategies.forEach {
            if (it.fetchStrategyInfo() != null) return@forEach
            val info = it.getDefaultInfo()
            it.saveStrategyInfo(info)
        }

    }

    private suspend fun runFeatureStrategy(reminder: RemoteNotificationConfig.Reminder) {
        val key = reminder.reminderId ?: return
        val feature: NotificationFeature =
            NotificationFeature.values().firstOrNull { "${it.featureKey}.${it.functionKey}" == key } ?: return

        when (feature) {
            NotificationFeature.MORNING_TRAINING -> {
                toTimeRange(reminder)?.also { timeInfo ->
                    strategies.filterIsInstance<TrainingMorningChannel>().first().saveStrategyInfo(timeInfo)
                }
            }

            NotificationFeature.EVENING_TRAINING -> {
                toTimeRange(reminder)?.also { timeInfo ->
                    strategies.filterIsInstance<TrainingEveningChannel>().first().saveStrategyInfo(timeInfo)
                }
            }
        }
    }

    companion object {
        /**
         * Returns null if the enabled flag, the random time range or either parsed endpoint is
         * missing. A flag set to false still yields a TimeInfo.
         */
        fun toTimeRange(reminder: Reminder): StrategyInfo.TimeInfo? {
            val enabled = reminder.isEnabled ?: return null

            val timeRange = reminder.randomTime ?: return null
            val start = Reminder.parseTime(timeRange.start) ?: return null
            val end = Reminder.parseTime(timeRange.end) ?: return null

            return StrategyInfo.TimeInfo(enabled, TimeUtils.between(start, end))
        }
    }

}
