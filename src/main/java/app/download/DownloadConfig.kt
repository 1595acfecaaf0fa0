/*
 * Declares a class with an empty companion object; its Context argument is not stored.
 */
package app.download

import android.content.Context

internal class DownloadConfig(context: Context) {

    companion object
}
