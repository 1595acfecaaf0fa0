/*
 * Builds a guide's PDF path inside the guides directory, prefixed by the default locale, for
 * example en_US_intro.pdf.
 */
package app.guides2

import app.guides6.GuidesStore
import java.util.Locale
import javax.inject.Inject

class GuidePdfPathProvider @Inject constructor(
    private val fileManager: GuidesStore
) {
    fun buildPdfPath(guideInternalName: String): String {
        return "${fileManager.guidesDirectory}/${Locale.getDefault()}_$guideInternalName.pdf"
    }
}
