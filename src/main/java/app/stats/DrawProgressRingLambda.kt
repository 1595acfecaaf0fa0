package app.stats

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// Fills the background circle, draws the full track, then the progress arc starting at the top.
class DrawProgressRingLambda(
	private val progress: Float,
	private val ringColor: Color,
	private val trackColor: Color,
	private val stroke: Stroke,
	private val progressColor: Color,
) : (DrawScope) -> Unit {
	override fun invoke(drawScope: DrawScope) {
		// Progress is a fraction of a full turn, so 0.5 gives 180 degrees. Values outside 0..1 are
		// not clamped here.
		val progressSweep = progress * 360f
		drawScope.drawCircle(color = ringColor)
		drawScope.drawProgressArc(
			startAngle = 0f,
			sweepAngle = 360f,
			color = trackColor,
			stroke = stroke,
		)
		// Drawn after the track so the arc paints over it.
		drawScope.drawProgressArc(
			startAngle = 270f,
			sweepAngle = progressSweep,
			color = progressColor,
			stroke = stroke,
		)
	}
}
