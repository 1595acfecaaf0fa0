package analytics3

import app.analytics.version.EventVersion
import app.analytics.version.SemanticVersion
import app.analytics7.BaseAnalyticsEvent

/**
 * Version 1, with no parameters: the player asks whether to leave the big-screen mode.
 */
class QuitBigScreenPlayerLoadEvent :
    BaseAnalyticsEvent(
        "quit_big_screen_player__screen__load",
        EventVersion(SemanticVersion(1)),
        emptyMap(),
    )
