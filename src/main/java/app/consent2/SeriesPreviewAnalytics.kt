/*
 * Holds the analytics manager and a lateinit start point, which must be assigned before it is read
 * or the read throws.
 */
package app.consent2

import analytics.AnalyticsManager
import app.navigation.StartPoint

class SeriesPreviewAnalytics(val analyticsManager: AnalyticsManager) {

    lateinit var startPoint: StartPoint
}
