/*
 * Manages the app's launcher shortcut that opens feedback in MainActivity.
 */
package app.session

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.deeplink2.FeedbackQuickAction
import app.user2.UserProfileProvider
import com.bralerio.R
import com.bralerio.ui.main.main.MainActivity
import kotlinx.coroutines.flow.first

class FeedbackShortcutManager(
    private val context: Context,
    private val getUserInteractor: UserProfileProvider
) {
    fun clearDynamicShortcuts() {
        // This removes every dynamic shortcut the app has published, not only the feedback one.
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
    }


    /**
     * Suspends until the profile flow emits once; no shortcut is created while that first value is
     * null.
     */
    suspend fun addFeedbackShortcut() {
        val user = getUserInteractor
            .getUserProfile()
            .first()

        if (user != null) {
            // The fixed id means repeated calls update one shortcut rather than adding more, and
            // the explicit action sets this intent apart from other MainActivity launches.
            val s = ShortcutInfoCompat.Builder(context, "feedback_shortcut")
                .setShortLabel(context.getString(R.string.support))
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_cards))
                .setIntent(MainActivity.createIntent(context, FeedbackQuickAction).setAction("open_feedback"))
                .build()
            ShortcutManagerCompat.pushDynamicShortcut(context, s)
        }
    }
}
