/*
 * Provides Compose modifier extensions for ripple-free clicks, uniform scaling and elevation
 * shadows. It also holds a comparator for packed float pairs, an Operation that runs a block on an
 * executor with optional trace sections, and bounded system-property readers. The file-level
 * suppression lets it use library members that are not public, such as ShadowGraphicsLayerElement
 * and OperationImpl. The Int reader delegates to the Long one, so both share the same default,
 * parse and range rules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import androidx.work.Tracer
import androidx.work.OperationImpl
import java.util.concurrent.Executor
import kotlin.math.sign

@Suppress("NOTHING_TO_INLINE")
object ModifierUtils {
    // Values with a non-zero low half sort first; otherwise the floats packed in the high halves are compared.
    fun compareFloatPairs(a: Long, b: Long): Int {
        // Masking with 0xffffffffL isolates the low 32 bits, and a pair with a zero low half sorts
        // after one without. When both pairs agree, the sign of the difference between the
        // high-half floats gives -1, 0 or 1; a NaN difference converts to 0.
        val aHasLowBits = (a and 0xffffffffL).toInt() != 0
        val bHasLowBits = (b and 0xffffffffL).toInt() != 0

        return when {
            aHasLowBits != bHasLowBits -> if (aHasLowBits) -1 else 1
            else -> sign(Float.fromBits((a shr 32).toInt()) - Float.fromBits((b shr 32).toInt())).toInt()
        }

    }

    /**
     * composed gives each use site its own remembered MutableInteractionSource that stays stable
     * across recompositions. Setting indication to null removes visual feedback but keeps the
     * click, role and enabled handling.
     */
    fun Modifier.clickableNoRipple(
        enabled: Boolean = true,
        role: Role? = null,
        onClick: () -> Unit
    ): Modifier = composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClickLabel = null,
            role = role,
            onClick = onClick,
        )
    }

    /**
     * liveData starts at IN_PROGRESS, and the future stays pending until the executor runs block.
     * On success both receive SUCCESS; any Throwable posts FAILURE with the cause and completes
     * the future exceptionally.
     */
    fun traceAsync(tracer: Tracer, label: String, executor: Executor, block: () -> Unit): Operation {
        val liveData = MutableLiveData<Operation.State>(Operation.IN_PROGRESS)
        val future = CallbackToFutureAdapter.getFuture<Operation.State.SUCCESS> { completer ->
            executor.execute {
                // Reading isEnabled once means the endSection in finally pairs with a beginSection
                // even if tracing is toggled while block runs.
                val traced = tracer.isEnabled()
                if (traced) tracer.beginSection(label)
                try {
                    block()
                    liveData.postValue(Operation.SUCCESS)
                    completer.set(Operation.SUCCESS)
                } catch (t: Throwable) {
                    liveData.postValue(Operation.State.FAILURE(t))
                    completer.setException(t)
                } finally {
                    if (traced) tracer.endSection()
                }
            }
        }
        return OperationImpl(liveData, future)
    }

    inline fun Modifier.scaleLayer(scale: Float, centerX: Float, centerY: Float = centerX): Modifier {
        // A scale of 1 returns the receiver, so no graphics layer is added. Otherwise both axes
        // use the same factor around a pivot given as size fractions, with centerY defaulting to
        // centerX.
        return if (scale != 1f || scale != 1f) {
            graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                transformOrigin = TransformOrigin(centerX, centerY)
            )
        } else {
            this
        }
    }

    fun Modifier.shadow(elevation: Dp, shape: Shape = RectangleShape, color: Color = DefaultShadowColor): Modifier {
        // Clipping follows elevation: above 0.dp, the shape is clipped and a shadow element gets
        // color for both of its colour arguments; zero or negative elevation leaves the modifier
        // unchanged.
        val clip = elevation > 0.dp
        return if (elevation > 0.dp || clip) {
            then(ShadowGraphicsLayerElement(elevation, shape, clip, color, color))
        } else {
            this
        }
    }

    /**
     * Utility function: Returns long system property with [name]. Returns [default] if the system property is not specified.
     * Throws [IllegalStateException] if the value of the system property is not a long or not in [min]..[max].
     */
    public fun getSystemPropertyLong(name: String, default: Long, min: Long, max: Long): Long {
        // A SecurityException while reading is treated like an absent property, so both cases
        // return default with no range check.
        val value = try {
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        } ?: return default
        val parsed = value.toLongOrNull()
            ?: error("System property '$name' has unrecognized value '$value'")

        // With min 1 and max 10, the value "0" parses but fails here with IllegalStateException.
        if (!(min <= parsed && parsed <= max)) {
            error("System property '$name' should be in range $min..$max, but is '$parsed'")
        }
        return parsed
    }

    /**
     * Utility function: Returns integer system property with [name]. Returns [default] if the system property is not specified.
     * Throws [IllegalStateException] if the value of the system property is not an integer or not in [min]..[max].
     */
    public fun getSystemPropertyInt(
        name: String,
        default: Int,
        min: Int = 1,
        max: Int = Int.MAX_VALUE,
    ): Int = getSystemPropertyLong(name, default.toLong(), min.toLong(), max.toLong()).toInt()
}
