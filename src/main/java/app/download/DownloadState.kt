/*
 * States a download reports: a progress percentage, or completion with the file.
 */
package app.download

import java.io.File

internal sealed class DownloadState {

    data class Progress(val progress: Float) : DownloadState()

    data class Complete(val file: File) : DownloadState()
}
