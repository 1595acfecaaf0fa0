/*
 * Shows a popup over a scrim, placed against an anchor rectangle given in root coordinates.
 * PopupHost records its own root position and derives the current popup from the remembered Anchor
 * and the controller. It draws a scrim whose alpha follows whether a popup exists. When one
 * exists, MotionLayoutContent turns the anchor bounds into host-local dp and lets the caller's
 * placement lambda constrain the content inside a ConstraintLayout.
 */
package app.motion

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.toRect
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import util.functions.ChannelScope
import functions.c_2

@Composable
fun PopupHost(
    controller: ChannelScope,
    modifier: Modifier,
    scrimColor: Color = Color.Black.copy(alpha = 0.6f),
    animated: Boolean,
    animationSpec: AnimationSpec<Float> = spring(),
    placement: ConstrainScope.(anchor: DpRect) -> Unit,
    onDismiss: c_2? = null,
    content: @Composable (IntRect) -> Unit,
) {
    // Root position of this host, used to map the anchor bounds into local coordinates.
    val offset = remember { mutableStateOf(Offset.Zero) }
    val anchor = remember { Anchor(null) }
    // derivedStateOf re-runs resolve only when state it reads changes, and readers recompose only
    // when the result differs.
    val popup by remember { derivedStateOf { anchor.resolve(controller) } }

    // The empty click handler makes the host consume taps across its full area.
    Box(
        modifier = Modifier
            .clickable(onClick = {})
            .then(modifier)
            .fillMaxSize()
            .onGloballyPositioned { offset.value = it.positionInRoot() }
            .popupScrim(animated, scrimColor, { offset.value }, { popup != null }, animationSpec),
    ) {
        // While no popup resolves, only the scrim is drawn, and its alpha heads to zero.
        popup?.let {
            MotionLayoutContent(
                source = it.source,
                target = it.target,
                animated = animated,
                animationSpec = animationSpec,
                offset = offset.value,
                placement = placement,
                content = content,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

private fun Modifier.popupScrim(
    animated: Boolean,
    color: Color,
    origin: () -> Offset,
    visible: () -> Boolean,
    animationSpec: AnimationSpec<Float>,
): Modifier = composed {
    // With animated false, snap() jumps alpha straight to 0 or 1.
    val alpha by animateFloatAsState(
        targetValue = if (visible()) 1f else 0f,
        animationSpec = if (animated) animationSpec else snap(),
        label = "scrim",
    )
    drawBehind {
        // Extend the scrim back to the root origin so it covers the whole window.
        val topLeft = origin()
        // Example: a host at root (0, 100) sized 1080x1800 draws from (0, -100) with size
        // 1080x1900, reaching from the root top down to the host's bottom edge.
        drawRect(
            color = color,
            topLeft = -topLeft,
            size = Size(size.width + topLeft.x, size.height + topLeft.y),
            alpha = alpha,
        )
    }
}

@Composable
fun MotionLayoutContent(
    source: Any,
    target: IntRect,
    animated: Boolean,
    animationSpec: AnimationSpec<Float>,
    offset: Offset,
    placement: ConstrainScope.(anchor: DpRect) -> Unit,
    content: @Composable (IntRect) -> Unit,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    // The set is rebuilt only when source, target or offset changes.
    val constraintSet = remember(source, target, offset) {
        ConstraintSet {
            // Anchor bounds relative to this layout, in dp.
            val bounds = target.toRect().translate(-offset)
            // Example: a target left of 300 px with offset x 100 gives 200 px, which is 100 dp at
            // density 2.
            val anchor = with(density) {
                DpRect(bounds.left.toDp(), bounds.top.toDp(), bounds.right.toDp(), bounds.bottom.toDp())
            }
            // The source object is the layout id, so the same value must tag the child Box below.
            constrain(createRefFor(source)) { placement(anchor) }
        }
    }

    // With animateChanges, a new constraint set moves the content over animationSpec instead of
    // jumping.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier,
        animateChanges = animated,
        animationSpec = animationSpec,
    ) {
        // content receives the anchor rectangle in root pixels, not the translated local bounds.
        Box(Modifier.layoutId(source)) {
            content(target)
        }
    }
}
