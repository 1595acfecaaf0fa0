package com.bralerio.receivers

import android.content.Context
import android.content.Intent
import app.receivers.LocaleChangedReceiverBase
import app.receivers.refreshLocale
import app.session.FeedbackShortcutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * On LOCALE_CHANGED the feedback shortcut is published again, so its label follows the new
 * language. The base class injects [shortcutsManager] on the first broadcast.
 */
class LocaleChangedReceiver : LocaleChangedReceiverBase() {

    lateinit var shortcutsManager: FeedbackShortcutManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
            val pendingResult = goAsync()
            CoroutineScope(Dispatchers.Default).launch { refreshLocale(pendingResult) }
        }
    }
}
