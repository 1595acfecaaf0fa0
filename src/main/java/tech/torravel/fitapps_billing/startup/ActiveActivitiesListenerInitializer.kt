package tech.torravel.fitapps_billing.startup

import app.codec.ConfigHolder
import android.app.Application
import android.content.Context
import androidx.startup.Initializer

class ActiveActivitiesListenerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val listener = ConfigHolder.defaultConfig
        val application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(listener.activityLifecycleCallbacks)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
