/*
 * Holds an injected DownloadConfig as a private field and defines no methods.
 */
package app.guides2

import app.download.DownloadConfig
import javax.inject.Inject

internal class GuideFileManagerHolder @Inject constructor(
    private val fileManager: DownloadConfig
)
