/*
 * Models a reminder strategy row as a sealed set of four data variants, each pairing a title and a
 * typed StrategyInfo with a notification channel and a disable flag. Shared members read through
 * the abstract properties, so block and enabled state follow each variant's group and info.
 */
package app.reminders

import app.compose.lists.BlockIdProvider
import app.notifications2.NotificationChannel2
import preferences.StrategyInfo
import app.ui.strings.UiText

sealed class StrategyItem(
    // Flag taken from the item's info when it is created
    val infoDisabledInSystem: Boolean
) : BlockIdProvider {

    /**
     * Comes from each variant's disableInSystem argument, not from info, so it can differ from
     * infoDisabledInSystem.
     */
    abstract val isDisableInSystem: Boolean
    abstract val group: NotificationChannel2
    abstract val info: StrategyInfo
    abstract val strategyId: String

    /** Whether the reminder is on, as its info holds it. */
    val isEnabled: Boolean
        get() = info.isEnabled

    /**
     * Uses the group's enum position, so every item in one channel shares a block id; final keeps
     * variants from changing it.
     */
    final override val blockId: Int
        get() = group.ordinal

    /**
     * Variants differ only in the StrategyInfo subtype they accept; data class equality compares
     * all five constructor values.
     */
    data class Basic(
        override val strategyId: String,
        val title: UiText,
        override val info: StrategyInfo.BasicInfo,
        override val group: NotificationChannel2,
        val disableInSystem: Boolean
    ) : StrategyItem(info.isDisableInSystem()) {
        override val isDisableInSystem: Boolean
            get() = disableInSystem
    }

    data class DaysTime(
        override val strategyId: String,
        val title: UiText,
        override val info: StrategyInfo.DaysTimeInfo,
        override val group: NotificationChannel2,
        val disableInSystem: Boolean
    ) : StrategyItem(info.isDisableInSystem()) {
        override val isDisableInSystem: Boolean
            get() = disableInSystem
    }

    data class Interval(
        override val strategyId: String,
        val title: UiText,
        override val info: StrategyInfo.IntervalInfo,
        override val group: NotificationChannel2,
        val disableInSystem: Boolean
    ) : StrategyItem(info.isDisableInSystem()) {
        override val isDisableInSystem: Boolean
            get() = disableInSystem
    }

    data class Time(
        override val strategyId: String,
        val title: UiText,
        override val info: StrategyInfo.TimeInfo,
        override val group: NotificationChannel2,
        val disableInSystem: Boolean
    ) : StrategyItem(info.isDisableInSystem()) {
        override val isDisableInSystem: Boolean
            get() = disableInSystem
    }
}
