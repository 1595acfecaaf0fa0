/*
 * Holds one analytics tracker as a read-only property.
 */
package core

import analytics.AnalyticsTracker

class AnalyticsHolder(val tracker: AnalyticsTracker)
