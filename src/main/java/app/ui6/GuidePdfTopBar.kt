package app.ui6

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The purchased guide's viewer (guide_pdf): a bar with the share action over the guide's pages, drawn
 * with the platform's PdfRenderer once [filePath] is known (null while GuidePdfViewModel builds it).
 */
@Composable
fun GuidePdfTopBar(filePath: String?, onShareClick: () -> Unit, modifier: Modifier?) {
    val pages by produceState(emptyList<Bitmap>(), filePath) {
        // No pages where the platform can't render the file (Robolectric has no PDF library): the bar and Share stay.
        value = if (filePath == null) emptyList() else withContext(Dispatchers.IO) { runCatching { renderPages(File(filePath)) }.getOrDefault(emptyList()) }
    }
    Column((modifier ?: Modifier).fillMaxSize()) {
        Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onShareClick) { Icon(Icons.Filled.Share, contentDescription = "Share") }
        }
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            items(pages) { page ->
                Image(page.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
            }
        }
    }
}

/** Every page of the PDF file as a bitmap at twice its point size, on white. */
private fun renderPages(file: File): List<Bitmap> =
    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor -> PdfRenderer(descriptor).use { renderer ->
        (0 until renderer.pageCount).map { index ->
            renderer.openPage(index).use { page ->
                Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888).also { bitmap ->
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                }
            }
        }
    } }
