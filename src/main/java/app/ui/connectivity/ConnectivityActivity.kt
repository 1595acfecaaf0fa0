package app.ui.connectivity

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity

/**
 * Stand-in base activity: a Compose [BaseActivity] (screen in Content, intents to
 * handleIncomingIntent) that also hands the launching intent and every later one to [handleIntent].
 */
abstract class ConnectivityActivity : BaseActivity() {

    open fun handleIntent(intent: Intent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
