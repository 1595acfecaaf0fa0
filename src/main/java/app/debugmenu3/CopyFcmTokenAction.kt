/*
 * Copies the messaging token to the system clipboard when the menu action runs, then shows a toast
 * and writes the token to the info log. The token is fetched first, and the clip, toast and log
 * all use it. If no clipboard service is returned, only the copy is skipped.
 */
package app.debugmenu3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import app.ui6.showToastMessage
import kotlinx.coroutines.CoroutineScope

class CopyFcmTokenAction(
    private val tokenProvider: FirebaseTokenProvider,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = tokenProvider.getFcmToken()
        val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clip = ClipData.newPlainText("Firebase Messaging Token", token)
        clipboardManager?.setPrimaryClip(clip)
        context.showToastMessage("Firebase Messaging Token copied ot Clipboard")
        Log.i("ExampleStudio", "Firebase Messaging Token: $token")
    }
}
