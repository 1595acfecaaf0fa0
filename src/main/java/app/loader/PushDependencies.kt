/*
 * Bundles four collaborators as read-only properties: context, client, analytics tracker and
 * environment. The empty companion object gives a receiver for extensions.
 */
package app.loader

import reteno.RetenoClient
import android.content.Context
import analytics.AnalyticsTracker
import app.notifications.AppEnvironment

class PushDependencies(
    val context: Context,
    val retenoClient: RetenoClient,
    val analyticsTracker: AnalyticsTracker,
    val environment: AppEnvironment,
) {
    companion object
}
