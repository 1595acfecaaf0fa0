package app.analytics3

import app.analytics.version.EventVersion
import app.analytics.version.SemanticVersion
import app.analytics7.BaseAnalyticsEvent

/** Version 1, with no parameters: the big-screen promotion was shown. */
class BiggerScreenViewEvent :
    BaseAnalyticsEvent(
        "bigger_screen__screen__load",
        EventVersion(SemanticVersion(1)),
        emptyMap(),
    )
