package app.ui

import androidx.navigation.NavController
import app.transport.MessagingApp
import java.io.File

/** What the share screen does next: share the saved picture to an app, or navigate. */
sealed class ShareResult {
    class Success(val pair: Pair<MessagingApp, File>) : ShareResult()
    class Failure(val action: (NavController) -> Unit) : ShareResult()
}
