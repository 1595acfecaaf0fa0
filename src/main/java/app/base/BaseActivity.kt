package app.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable

/**
 * Base of the app's Compose activities: the screen is [Content], and each intent the activity
 * gets (the one it was created with, then every new one) goes to [handleIncomingIntent].
 */
abstract class BaseActivity : AppCompatActivity() {

    @Composable
    abstract fun Content()

    open fun handleIncomingIntent(intent: Intent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Content() }
        handleIncomingIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIncomingIntent(intent)
    }
}
