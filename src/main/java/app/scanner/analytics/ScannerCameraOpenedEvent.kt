package app.scanner.analytics

import app.analytics.version.EventVersion
import app.analytics.version.SemanticVersion
import app.analytics7.BaseAnalyticsEvent

/** Sent when the big-screen setup opens the camera scanner (version 1, no parameters). */
class ScannerCameraOpenedEvent :
    BaseAnalyticsEvent(
        "bigger_screen_camera__open",
        EventVersion(SemanticVersion(1)),
    )
