/*
 * Re-adds the feedback shortcut after a locale change, always finishing the broadcast's pending
 * result even when that call throws.
 */
package app.receivers

import android.content.BroadcastReceiver
import com.bralerio.receivers.LocaleChangedReceiver

internal suspend fun LocaleChangedReceiver.refreshLocale(pendingResult: BroadcastReceiver.PendingResult) {
    try {
        shortcutsManager.addFeedbackShortcut()
    } finally {
        pendingResult.finish()
    }
}
