/*
 * Base for training reminder channels. Every channel property is copied from the single
 * ChannelType passed by the subclass, and subclasses supply only the reminder window.
 */
package app.training.channel

import app.notifications2.ChannelType
import app.notifications2.NotificationChannelSpec
import app.analytics.AnalyticsSetup
import strategy.Strategy
import preferences.StrategyStore
import channels.NotificationChannelData

internal abstract class TrainingChannel(
    preferences: StrategyStore,
    helper: AnalyticsSetup,
    type: ChannelType,
) : Strategy(preferences), NotificationChannelSpec {

    override val channelId: Int = type.id

    /**
     * createChannelData runs once, when the object is constructed, not on each read.
     */
    override val channelData: NotificationChannelData = type.group.createChannelData()

    override val featureKey: String = type.featureKey

    override val functionKey: String = type.functionKey

    /**
     * strategyId also comes from the ChannelType, so two channels built from the same type share
     * it.
     */
    override val strategyId: String = type.strategyId

    override val settingsPosition: Int = type.settingsPosition

    override val settingsTitleRes: Int = type.settingsTitleRes

    // The reminder settings sort the rows by minCount and title them by maxCount.
    override val minCount: Int = type.settingsPosition

    override val maxCount: Int = type.settingsTitleRes

}
