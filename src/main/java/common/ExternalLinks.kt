package common

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link outside the app, in whatever app handles it (usually the browser). */
object ExternalLinks {

    fun open(context: Context, link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // With no app for the link, startActivity would throw, so the link is dropped.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
