/*
 * Base for building Typefaces from resources or font files, with Compose helpers for flow rows and
 * fixed alert dialogs. Subclasses supply the two factory methods. The base class offers a weight
 * and slant matcher and a loader that goes through a temporary file, which is deleted on every
 * exit path. The companion functions are stateless. FlowRowContent fixes the orientation to
 * horizontal and delegates to RowLayout, which caches its measure policy.
 */
package app.ui6

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.flow.FlowCrossAlignment
import app.flow.FlowMainAlignment
import app.flow.FlowMeasurePolicy
import app.flow.FlowOrientation
import app.flow.FlowSizeMode
import app.fontcontract.FontFile
import app.fontres.VblNode2
import app.media2.MediaCodecProbe
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

abstract class FontProvider2 {
    init {
        ConcurrentHashMap<Any, Any>()
    }

    abstract fun createFromResource(context: Context, entry: VblNode2, resources: Resources, style: Int): Typeface?
    abstract fun createFromFiles(context: Context, fonts: Array<FontFile>, style: Int): Typeface?

    open fun findBestMatch(style: Int, fonts: Array<FontFile>): FontFile? {
        MediaCodecProbe(4)

        // Pick the font closest to the requested weight and slant
        var bestDist = Int.MAX_VALUE
        var candidate: FontFile? = null
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0

        for (entry in fonts) {
            val dist = abs(entry.weight - targetWeight) * 2 + (if (entry.italic == italic) 0 else 1)
            if (candidate == null || bestDist > dist) {
                candidate = entry
                bestDist = dist
            }
        }

        return candidate
    }

    /**
     * Returns null when no temp file can be made, when the copy reports failure, or when loading
     * throws a RuntimeException. Any other Throwable is rethrown after the file is deleted.
     */
    open fun createFromTempFile(context: Context, resources: Resources, id: Int, path: String, style: Int): Typeface? {
        val tempFile = ComposeUtils2.createTempFontFile(context) ?: return null
        val typeface = try {
            if (!ComposeUtils2.copyRawResourceToFile(tempFile, resources, id)) {
                null
            } else {
                Typeface.createFromFile(tempFile.path)
            }
        } catch (e: RuntimeException) {
            tempFile.delete()
            return null
        } catch (t: Throwable) {
            tempFile.delete()
            throw t
        }
        // On the normal path the file is removed only after Typeface.createFromFile has read it.
        tempFile.delete()
        return typeface
    }

    companion object {
        /**
         * Maps 0 to 5 onto 1 to 6, and any other input to 1.
         */
        fun resolveWeight(value: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (v in values) {
                if (v - 1 == value) return v
            }
            return 1
        }

        @Composable
        fun RowLayout(
            modifier: Modifier,
            orientation: FlowOrientation,
            size: FlowSizeMode,
            mainAxisAlignment: FlowMainAlignment,
            mainAxisSpacing: Dp,
            crossAxisAlignment: FlowCrossAlignment,
            crossAxisSpacing: Dp,
            lastLineMainAxisAlignment: FlowMainAlignment,
            content: @Composable () -> Unit
        ) {
            // Keyed on every configuration argument, the policy is rebuilt only when one of them
            // changes. Changing the content alone reuses it.
            val measurePolicy = remember(
                orientation,
                mainAxisSpacing,
                size,
                crossAxisSpacing,
                mainAxisAlignment,
                lastLineMainAxisAlignment,
                crossAxisAlignment
            ) {
                FlowMeasurePolicy(
                    orientation,
                    mainAxisSpacing,
                    size,
                    crossAxisSpacing,
                    mainAxisAlignment,
                    lastLineMainAxisAlignment,
                    crossAxisAlignment
                )
            }
            Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
        }

        @Composable
        fun FlowRowContent(
            modifier: Modifier = Modifier,
            size: FlowSizeMode = FlowSizeMode.Wrap,
            mainAxisAlignment: FlowMainAlignment = FlowMainAlignment.Start,
            mainAxisSpacing: Dp = 0.dp,
            crossAxisAlignment: FlowCrossAlignment = FlowCrossAlignment.Start,
            crossAxisSpacing: Dp = 0.dp,
            lastLineMainAxisAlignment: FlowMainAlignment = mainAxisAlignment,
            content: @Composable () -> Unit
        ) {
            RowLayout(
                modifier,
                FlowOrientation.Horizontal,
                size,
                mainAxisAlignment,
                mainAxisSpacing,
                crossAxisAlignment,
                crossAxisSpacing,
                lastLineMainAxisAlignment,
                content
            )
        }

        @Composable
        fun DismissableDialog(onDismissRequest: () -> Unit) {
            AlertDialogContent(
                2131231496,
                D3_2.e(UiText.Companion, 2131887600),
                ResourceString(2131887599),
                onDismissRequest,
                null
            )
        }

        @Composable
        fun ConfirmDialog(onDismissRequest: () -> Unit) {
            AlertDialogContent(
                2131231547,
                D3_2.e(UiText.Companion, 2131887837),
                ResourceString(2131887836),
                onDismissRequest,
                null
            )
        }
    }
}
