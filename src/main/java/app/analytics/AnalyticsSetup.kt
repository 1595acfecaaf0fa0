/*
 * Declares a setup class built from an analytics manager and an app environment.
 */
package app.analytics

import analytics.AnalyticsManager
import app.notifications.AppEnvironment

class AnalyticsSetup(analyticsManager: AnalyticsManager, environment: AppEnvironment)
