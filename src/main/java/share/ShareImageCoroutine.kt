/*
 * Acts on a ShareResult. A failure runs its own action against the nav controller. A success
 * exposes the image file as a FileProvider content URI under the activity's package name plus
 * ".provider", builds an intent with the chosen app's share action, the image/jpeg type and read
 * permission, and launches it through the finder's launcher. If no activity can handle that
 * intent, a not-installed toast is shown instead.
 */
package share

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.R
import app.navigation3.NavController2
import app.transport.InstalledAppFinder
import app.transport.MessagingApp
import app.ui.ShareResult
import app.ui6.showToastResource

class ShareImageCoroutine(
    val navController: NavController2,
    val shareManager: InstalledAppFinder,
    val context: Context
) {
    suspend operator fun invoke(result: ShareResult) {
        when (result) {
            is ShareResult.Failure -> {
                result.action(navController)
            }

            is ShareResult.Success -> {
                val app = result.pair.first
                val file = result.pair.second
                val activity = shareManager.activity
                val uri =
                    FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
                val intent = Intent(app.shareIntentAction)
                intent.setDataAndType(uri, "image/jpeg")
                // Assigning the flags replaces any flags set earlier; only URI read permission is
                // set here.
                intent.flags = flags
                intent.putExtra("content_url", "")
                // Only the Facebook target also receives the application id extra.
                if (app == MessagingApp.FACEBOOK) {
                    intent.putExtra(
                        "com.facebook.platform.extra.APPLICATION_ID",
                        shareManager.facebookAppId
                    )
                }
                // resolveActivity returns null when no installed activity matches the intent's
                // action and type.
                if (activity.packageManager.resolveActivity(intent, 0) != null) {
                    shareManager.launcher.launch(intent)
                } else {
                    context.showToastResource(R.string.error_app_not_installed)
                }
            }
        }
    }

    companion object {
        /**
         * Lets the receiving app read the content URI without any broader file access.
         */
        private val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
}
