package app.diagnostics

import android.util.Log

/**
 * The app's breadcrumb trail: each step (e.g. "SplashActivity.onCreate") goes to the log with
 * its parameters.
 */
object Breadcrumbs {

    fun log(message: String, vararg params: Pair<String, Any?>) {
        Log.i("Breadcrumbs", if (params.isEmpty()) message else "$message ${params.toMap()}")
    }
}
