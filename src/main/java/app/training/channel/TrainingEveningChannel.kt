/*
 * Evening training reminder channel built on the TRAINING_EVENING type. Its reminders are enabled,
 * with the time taken from TimeUtils.between over 19:00 to 20:00.
 */
package app.training.channel

import app.notifications2.ChannelType
import app.analytics.AnalyticsSetup
import preferences.StrategyStore
import preferences.StrategyInfo.TimeInfo
import java.time.LocalTime
import timing.TimeUtils

internal class TrainingEveningChannel(
    prefs: StrategyStore,
    helper: AnalyticsSetup,
) : TrainingChannel(
    preferences = prefs,
    helper = helper,
    type = ChannelType.TRAINING_EVENING,
) {

    /**
     * A new TimeInfo is built on each call, so TimeUtils.between is invoked again every time.
     */
    override fun reminderWindow(): TimeInfo = TimeInfo(
        enabled = true,
        time = TimeUtils.between(LocalTime.of(19, 0), LocalTime.of(20, 0)),
    )

}
