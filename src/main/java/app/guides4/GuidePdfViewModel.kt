/*
 * Holds the resolved PDF path for one guide and builds the Android intents that open or share that
 * file. loadFilePath fills a nullable path state on the Default dispatcher, and the screen both
 * shows that state and hands it back through onShareClick. Sharing reads the current path, so it
 * has no effect until a load has completed.
 */
package app.guides4

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.core.content.FileProvider
import app.guides2.GuidePdfPathProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import viewmodel.CoroutineViewModel

internal class GuidePdfViewModel(
    private val context: Context,
    @JvmField val getGuideFilePathInteractor: GuidePdfPathProvider,
) : CoroutineViewModel(dispatcher = Dispatchers.Default) {

    /**
     * Null until loadFilePath's coroutine finishes; the screen observes it only through the
     * read-only filePath view.
     */
    @JvmField val filePathState = MutableStateFlow<String?>(null)
    val filePath = filePathState.asStateFlow()

    /**
     * Each call launches a new lookup, and whichever finishes last decides the stored path.
     */
    fun loadFilePath(guideInternalName: String) {
        launch {
            // The guide's name is turned into a path string; nothing here checks that the file
            // exists.
            filePathState.value = getGuideFilePathInteractor.buildPdfPath(guideInternalName)
        }
    }

    // Offers the PDF both to viewer apps and to share targets in one chooser.
    fun onShareClick() {
        launch {
            // While the path is still null, the click does nothing.
            filePath.value?.let { filePath ->
                File(filePath).let { file ->
                    FileProvider
                        .getUriForFile(
                            context,
                            "${context.packageName}.provider",
                            file
                        ).let { uri ->
                            Intent(Intent.ACTION_VIEW)
                                .putExtra(Intent.EXTRA_STREAM, uri)
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                .setDataAndType(uri, "application/pdf")
                                .let { viewIntent ->
                                    Intent(Intent.ACTION_SEND)
                                        .putExtra(Intent.EXTRA_STREAM, uri)
                                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        .setType("application/pdf")
                                        .let { shareIntent ->
                                            Intent.createChooser(shareIntent, file.name)
                                                .putExtra(
                                                    Intent.EXTRA_INITIAL_INTENTS,
                                                    arrayOf<Parcelable>(viewIntent)
                                                )
                                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                .let { intent ->
                                                    context.startActivity(
                                                        intent,
                                                    )
                                                }
                                        }
                                }
                        }
                }
            }
        }
    }
}
