/*
 * Renders one vector path node: pathData is parsed into a cached path, which can be cut down to a
 * trimmed section and is then drawn with the fill brush, the stroke brush or both, whichever is
 * set. The invalid flags mark what changed, so draw rebuilds only the parsed path, the trimmed
 * path or the cached stroke style as needed. trimmedPath shares renderPath until trimming applies,
 * after which it is a separate path that is rewound and refilled on each update.
 */
package app.vector

import android.graphics.Path
import drawing.DrawScopeDefaults
import drawing.StrokeStyle
import app.graphics.geometry.Brush3
import graphics.PathFillTypes
import graphics.createPath
import graphics.createPathMeasure

class VectorPath : VectorNode() {
    var pathData: List<FeedbackLinkA> = ChipOutlinedDefaults.defaultPathData
    var fill: Brush3? = null
    var stroke: Brush3? = null
    var fillAlpha: Float = 1f
    var strokeAlpha: Float = 0f
    var strokeWidth: Float = 1f
    var strokeLineCap: Int = 0
    var strokeLineJoin: Int = 0
    var strokeLineMiter: Float = 4f
    var trimPathStart: Float = 0f
    var trimPathEnd: Float = 1f
    var trimPathOffset: Float = 0f

    /**
     * pathInvalid forces a reparse and a retrim, strokeInvalid only a retrim, and fillInvalid a
     * rebuild of strokePaint on the next draw.
     */
    var pathInvalid = true
    var fillInvalid = true
    var strokeInvalid = false
    var strokePaint: StrokeStyle? = null

    private val renderPath = createPath()
    var trimmedPath = renderPath
    private val pathMeasure = lazy(LazyThreadSafetyMode.NONE) { createPathMeasure() }

    override fun draw(drawScope: DrawScopeDefaults) {
        if (pathInvalid) {
            PathParser.toPath(pathData, renderPath)
            updateTrimmedPath()
        } else if (strokeInvalid) {
            updateTrimmedPath()
        }
        pathInvalid = false
        strokeInvalid = false

        fill?.let {
            drawScope.drawPath(trimmedPath, it, fillAlpha)
        }
        stroke?.let {
            var strokePaint = strokePaint
            if (fillInvalid || strokePaint == null) {
                strokePaint =
                    StrokeStyle(strokeAlpha, strokeLineMiter, strokeLineCap, strokeLineJoin)
                this.strokePaint = strokePaint
                fillInvalid = false
            }
            drawScope.drawPath(trimmedPath, brush = it, strokeWidth, strokePaint)
        }
    }

    fun updateTrimmedPath() {
        val start: Float = trimPathStart
        val end: Float = trimPathEnd

        // The full range ignores trimPathOffset and reuses renderPath without copying.
        if (start == 0f && end == 1f) {
            trimmedPath = renderPath
            return
        }
        if (trimmedPath == renderPath) {
            trimmedPath = createPath()
        } else {
            trimmedPath.run {
                val fillType = if (path.fillType == Path.FillType.EVEN_ODD) PathFillTypes.evenOdd else 0
                rewind()
                setFillType(fillType)
            }
        }

        trimmedPath.apply {
            val measure = pathMeasure.value
            measure.setPath(renderPath, false)
            val len: Float = measure.length
            val trim: Float = trimPathOffset
            // The remainder folds start or end plus offset back into 0 to 1 for non-negative
            // inputs; for example, start 0.2, end 0.9, offset 0.3 and length 100 give offset 50
            // and stop 20, so the wrapping branch copies 50 to 100 and then 0 to 20.
            val offset = len * ((start + trim) % 1f)
            val stop = len * ((end + trim) % 1f)

            // The trimmed segment wraps past the end of the path
            if (offset > stop) {
                measure.getSegment(offset, len, this)
                measure.getSegment(0f, stop, this)
            } else {
                measure.getSegment(offset, stop, this)
            }
        }
    }

    override fun toString() = renderPath.toString()
}
