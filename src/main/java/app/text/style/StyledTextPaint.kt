/*
 * Extends TextPaint with setters that apply a brush, color, blend mode, draw style, shadow and
 * decoration, and skip the work when the value has not changed. Shader brushes are cached by brush
 * and size in a derived state, and a solid color or a null brush clears that cache. Settings that
 * TextPaint lacks go through a lazily created AndroidPaint that wraps this same paint.
 */
package app.text.style

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.geometry.Size
import app.geometry.Size2
import app.graphics.drawscope.BlendModes
import app.graphics.drawscope.DrawStyle
import app.graphics.drawscope.FillStyle
import app.graphics.drawscope.StrokeJoin
import app.graphics.geometry.AndroidPaint
import app.graphics.geometry.Brush
import app.graphics.geometry.BrushDefaults
import app.graphics.geometry.ColorUtils
import app.graphics.geometry.PathOutline
import app.graphics.geometry.ShaderBrush
import app.graphics.geometry.SolidColor
import app.graphics.geometry.StrokeCapDefaults
import app.runtime.ComposeRuntime
import app.runtime.DerivedState
import app.text.decoration.TextColorSpec
import app.ui.node.ShaderFactory
import app.ui6.ColorAlpha
import app.ui6.PaintAlpha

/**
 * [TextPaint] that also tracks the brush, blend mode, draw style, shadow and text decoration
 * applied to it.
 */
class StyledTextPaint(flags: Int, density: Float) : TextPaint(flags) {
    init {
        this.density = density
    }

    /**
     * These three fields form the shader cache; applyBrush rebuilds them only for a new brush or
     * size, and applyColor or a null brush empties them.
     */
    private var shaderState: DerivedState? = null
    private var shaderSource: Brush? = null
    private var shaderSize: Size? = null

    private var delegate: AndroidPaint? = null

    var paintStyle: DrawStyle? = null

    @JvmField
    var textDecoration: TextColorSpec = TextColorSpec.none

    /**
     * Stores a blend mode; the setter forwards a different value to the delegate before storing it
     * and ignores an equal one.
     */
    var filterQuality: Int = BlendModes.defaultBlendMode
        set(value) {
            if (BrushDefaults.areEqual(value, field)) return
            getDelegate().setBlendMode(value)
            field = value
        }

    @JvmField
    var shadow: PathOutline = PathOutline.none

    // Created on first use
    fun getDelegate(): AndroidPaint {
        val local = delegate
        return if (local != null) {
            local
        } else {
            // The first call wraps this paint in an AndroidPaint and keeps it; later calls return
            // the same wrapper.
            AndroidPaint(this).also { delegate = it }
        }
    }

    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        when (brush) {
            null -> {
                shaderState = null
                shaderSource = null
                shaderSize = null
                shader = null
            }

            is SolidColor -> {
                applyColor(ColorAlpha.modulate(brush.value, alpha))
            }

            is ShaderBrush -> {
                // True when the brush differs, no size is cached or the cached size differs; a
                // second call with the same brush and size keeps the existing derived state.
                if (shaderSource != brush ||
                    shaderSize?.let { Size.packedEquals(it.packedValue, size) } != true
                ) {
                    // Both packed dimensions are NaN for an unspecified size
                    if (size != 9205357640488583168L) {
                        shaderSource = brush
                        shaderSize = Size(size)

                        shaderState = ComposeRuntime.derivedStateOf(
                            ShaderFactory(brush, size, 1)
                        )
                    }
                }
                // Runs even when the cache was kept; with an unspecified size and nothing cached,
                // shaderState is null and the shader is cleared.
                getDelegate().setShader(shaderState?.value as Shader?)
                PaintAlpha.apply(this, alpha)
            }
        }
    }

    fun applyColor(value: Long) {
        if (value == 16L) return // Sentinel color, nothing to apply
        color = ColorUtils.toArgb(value)

        // A solid color replaces any shader, so the cache is cleared and the next ShaderBrush call
        // rebuilds it.
        shaderState = null
        shaderSource = null
        shaderSize = null
        shader = null
    }

    fun setDrawStyle(drawStyle: DrawStyle?) {
        drawStyle ?: return
        // Null and repeated styles are ignored; a DrawStyle other than FillStyle or StrokeJoin is
        // only recorded in paintStyle.
        if (paintStyle != drawStyle) {
            paintStyle = drawStyle
            if (drawStyle == FillStyle) {
                style = Paint.Style.FILL
            } else if (drawStyle is StrokeJoin) {
                getDelegate().setStyle(StrokeCapDefaults.strokeStyle)
                getDelegate().setStrokeWidth(drawStyle.width)
                getDelegate().internalPaint.strokeMiter = drawStyle.miter
                getDelegate().setStrokeJoin(
                    drawStyle.join
                )
                getDelegate().setStrokeCap(
                    drawStyle.cap
                )
                getDelegate().setPathEffect(
                    drawStyle.pathEffect
                )
            }
        }
    }

    fun setShadow(s: PathOutline?) {
        s ?: return
        if (shadow != s) {
            shadow = s
            if (s == PathOutline.none) {
                clearShadowLayer()
            } else {
                // A zero blur radius becomes Float.MIN_VALUE because Android's setShadowLayer
                // removes the shadow layer when the radius is 0.
                setShadowLayer(
                    shadow.blurRadius.takeIf { it != 0.0f }
                        ?: Float.MIN_VALUE,
                    Size2.xOf(shadow.offset),
                    Size2.yOf(shadow.offset),
                    ColorUtils.toArgb(shadow.color)
                )
            }
        }
    }

    fun setTextDecoration(decoration: TextColorSpec?) {
        decoration ?: return
        if (textDecoration != decoration) {
            textDecoration = decoration
            // Both flags are recomputed from the new decoration, so a value without underline
            // turns underlining off.
            isUnderlineText = decoration.contains(TextColorSpec.underline)
            isStrikeThruText = textDecoration.contains(TextColorSpec.lineThrough)
        }
    }
}
