package app.selnoto

import app.errors.UserSeriesHistory
import progress.series.SelnoToInfo

/** The finished series' summary (joined and completed dates, time, exercises, calories) of its history; null without one. */
internal fun UserSeriesHistory?.getSelnoToInfo(): SelnoToInfo? =
    this?.let { SelnoToInfo(it.joinedDate, it.completionDate, it.duration, it.exercise, it.calories) }
