/*
 * Draws a ripple for a Compose node by combining a state layer from the parent class with a ripple
 * view borrowed from a host tied to the container ViewGroup. drawRippleContent records the size
 * and radius on each frame, and drawIndication adds a ripple to the borrowed view using those
 * values. The remember callbacks give the view back for reuse. The current ripple view is held in
 * snapshot state, so the node redraws when it changes.
 */
package ui.ripple

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import android.view.ViewGroup
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import app.snackbar.SnackbarDismissAction
import kotlin.math.roundToInt
import paging.LongValueEvent

internal class RippleNode(
    private val bounded: Boolean,
    private val radius: Dp,
    private val colorState: State<Color>,
    private val alphaState: State<RippleAlpha>,
    private val container: ViewGroup,
) : TutorialViewModel(bounded, alphaState), RememberObserver, RippleOwner {

    /**
     * Fetched on the first indication and then kept; while it is null, onForgotten and onAbandoned
     * have nothing to release.
     */
    private var rippleHost: SettingsPage? = null


    private val rippleState = mutableStateOf<RippleView?>(null)

    private val hoveredState = mutableStateOf(true)
    /**
     * Set by drawRippleContent, so until the first draw the size is zero and the radius is -1.
     */
    private var size: Size = Size.Zero

    private var radiusPx: Int = -1

    private val invalidateCallback = SnackbarDismissAction(this, 11)

    /**
     * Only removes the ripple; the view stays assigned to this owner until it is forgotten.
     */
    override fun finishRipple(i: LongValueEvent) {
        rippleState.value?.removeRipple()
    }

    /**
     * Uses the size and radius from the latest draw, so an indication that comes before any draw
     * passes Size.Zero and -1.
     */
    override fun drawIndication(event: LongValueEvent) {

        val rippleHost = rippleHost ?: RippleHosts.get(container).also {
            rippleHost = it
        }
        val ripple = rippleHost.getRippleView(this)

        ripple.addRipple(
            event,
            bounded,
            size,
            radiusPx,
            colorState.value,
            alphaState.value.rippleAlpha,
            invalidateCallback
        )

        // Storing the view in state makes the draw that reads it run again and paint the new
        // ripple.
        rippleState.value = ripple
    }

    override fun drawRippleContent(drawScope: ContentDrawScope) {
        size = drawScope.size
        // A NaN radius means none was given, so the end radius is computed from the drawn size.
        radiusPx = if (radius.value.isNaN()) {
            rippleEndRadius(drawScope, bounded, drawScope.size).roundToInt()
        } else {
            with(drawScope) { radius.roundToPx() }
        }

        val color = colorState.value
        val rippleAlpha = alphaState.value.rippleAlpha
        // Content is drawn first, then the state layer, then the ripple view, so both overlays sit
        // on top of the content.
        drawScope.drawContent()
        val stateLayerRadius = if (radius.value.isNaN()) {
            rippleEndRadius(drawScope, isBounded, drawScope.size)
        } else {
            with(drawScope) { radius.toPx() }
        }
        with(stateLayer) {
            drawScope.drawRipple(stateLayerRadius, color)
        }
        val canvas = drawScope.drawContext.canvas
        // Read so that this draw observes changes of the state
        hoveredState.value

        val rippleState = rippleState.value
        if (rippleState != null) {


            rippleState.updateRippleProperties(
                rippleAlpha,
                drawScope.size,
                color,
            )
            rippleState.draw(canvas.nativeCanvas)
        }
    }

    override fun onRemembered() {

    }

    override fun onForgotten() {
        val rippleHost = rippleHost ?: return
        clearRippleState()
        // Both directions of the view map are cleared before the view goes to unusedViews, so
        // another owner can take it without a stale link back to this node.
        val viewMap = rippleHost.viewMap
        val rippleView = viewMap.viewsByOwner[this]
        if (rippleView != null) {
            rippleView.disposeRipple()
            val viewsByOwner = viewMap.viewsByOwner
            val mappedView = viewsByOwner[this]
            if (mappedView != null) {
                viewMap.ownersByView.remove(mappedView)
            }
            viewsByOwner.remove(this)
            rippleHost.unusedViews.add(rippleView)
        }
    }

    /**
     * Releases the view the same way onForgotten does.
     */
    override fun onAbandoned() {
        val rippleHost = rippleHost ?: return
        clearRippleState()
        val viewMap = rippleHost.viewMap
        val rippleView = viewMap.viewsByOwner[this]
        if (rippleView != null) {
            rippleView.disposeRipple()
            val viewsByOwner = viewMap.viewsByOwner
            val mappedView = viewsByOwner[this]
            if (mappedView != null) {
                viewMap.ownersByView.remove(mappedView)
            }
            viewsByOwner.remove(this)
            rippleHost.unusedViews.add(rippleView)
        }
    }

    override fun clearRippleState() {
        rippleState.value = null
    }

}
