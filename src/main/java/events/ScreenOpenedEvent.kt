package events

import analytics.core.AnalyticsEvent
import app.training.ZenlaToSettings

/**
 * The builder's generate tap: the chosen settings, where it was tapped ([source]), no error.
 */
class ScreenOpenedEvent(settings: ZenlaToSettings, source: String) :
    AnalyticsEvent("workout_builder__generate__click", params = settings.toAnalyticsParams(source, null))
