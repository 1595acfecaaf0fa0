/*
 * Provides preview bodies chosen by kind. Kind 0 draws a full-size PreviewPlaceholder and kind 1
 * draws nothing. Any other value centres a "Scaffold Body" text in a full-size box. The companion
 * holds one shared instance per kind.
 */
package app.listitem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class PreviewContent(
    val kind: Int,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                PreviewPlaceholder(
                    Modifier.fillMaxSize(1.0f),
                    composer,
                    6,
                )
            }

            // Kind 1 emits nothing, so the slot stays empty.
            1 -> Unit

            else -> {
                Box(
                    modifier = Modifier.fillMaxSize(1.0f),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = "Scaffold Body")
                }
            }
        }
    }

    /**
     * Shared instances let callers pass the same lambda object each time rather than building a
     * new one.
     */
    companion object {
        val EmptyContent: PreviewContent = PreviewContent(0)
        val NoOpContent: PreviewContent = PreviewContent(1)
        val ScaffoldBodyContent: PreviewContent = PreviewContent(2)
    }
}
