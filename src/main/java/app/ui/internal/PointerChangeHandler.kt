/*
 * One class with two jobs, chosen by the constructor. Mode 0 handles pointer moves for an arc
 * value, and mode 1 forwards to a composable call. Both constructors fill the same five fields
 * with different meanings, so each field's type depends on mode and every read casts it. In mode
 * 0, nothing happens unless the first state holds true. A move between quadrants 4 and 1 snaps the
 * value to 1 or 0 and clamps it; any other unclamped move sets the value from the position.
 */
package app.ui.internal

class PointerChangeHandler : (Any?, Any?) -> Any? {

    val mode: Int
    /**
     * In mode 0 this is the Boolean state that gates all move handling. In mode 1 it is passed on
     * uncast.
     */
    val `$rtl`: Y.r0_2
    val `$textModifier`: Any?
    val `$maxLines`: Any?
    val `$dismissDirection`: Any?
    val `$backgroundColor`: Any?

    constructor(
        dragging: Y.r0_2,
        pointerScope: D0.G_2,
        clamped: zj.G_2,
        clampedAtStart: zj.G_2,
        onValueChange: Y.r0_2
    ) {
        mode = 0
        `$rtl` = dragging
        `$textModifier` = pointerScope
        `$maxLines` = clamped
        `$dismissDirection` = clampedAtStart
        `$backgroundColor` = onValueChange
    }

    constructor(
        scope: app.ui.animation.X_2,
        state: Y.r0_2,
        padding: A.Z0_2,
        modifier: k0.p_2,
        content: g0.b_2
    ) {
        mode = 1
        `$backgroundColor` = scope
        `$rtl` = state
        `$textModifier` = padding
        `$maxLines` = modifier
        `$dismissDirection` = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> {
            val change = p1 as D0.y_2
            if (`$rtl`.value as Boolean) {
                val pointerScope = `$textModifier` as D0.G_2
                val pointerNode = pointerScope as D0.Y_2
                val previousQuadrant = i6.p3_2.f(change.g, pointerNode.Z)
                val position = change.c
                val currentQuadrant = i6.p3_2.f(position, pointerNode.Z)
                val clamped = `$maxLines` as zj.G_2
                val clampedAtStart = `$dismissDirection` as zj.G_2
                // While clamped, no value is sent. Release needs a move that starts and ends in
                // the quadrant the pointer left when it snapped: quadrant 1 after a snap to 0,
                // quadrant 4 after a snap to 1. Any other move keeps the clamp.
                if (clamped.d) {
                    // Stays clamped until the pointer leaves the quadrant it was clamped in
                    clamped.d = if (clampedAtStart.d) {
                        i6.p3_2.e(previousQuadrant) != 1 ||
                            i6.p3_2.e(previousQuadrant) != i6.p3_2.e(currentQuadrant)
                    } else {
                        i6.p3_2.e(previousQuadrant) != 4 ||
                            i6.p3_2.e(previousQuadrant) != i6.p3_2.e(currentQuadrant)
                    }
                } else {
                    val onValueChange = `$backgroundColor` as Y.r0_2
                    // Example: a move from quadrant 4 to 1 sends 1.0 and clamps. Later moves such
                    // as 1 to 1 or 1 to 2 stay clamped. A 4 to 4 move releases the clamp without
                    // sending, and the next move updates from the position again.
                    if (i6.p3_2.e(previousQuadrant) == 4 &&
                        i6.p3_2.e(currentQuadrant) == 1) {
                        (onValueChange.value as Function1<Float, Any?>).invoke(1.0f)
                        clamped.d = true
                        clampedAtStart.d = false
                    } else if (i6.p3_2.e(previousQuadrant) == 1 &&
                        i6.p3_2.e(currentQuadrant) == 4) {
                        (onValueChange.value as Function1<Float, Any?>).invoke(0.0f)
                        clamped.d = true
                        clampedAtStart.d = true
                    } else {
                        // Only unclamped moves that do not cross between quadrants 4 and 1 reach
                        // this call.
                        updateValueFromPosition(pointerScope, onValueChange, position)
                    }
                }
            }
            Unit
        }
        else -> {
            val composer = p1 as Y.o_2
            val flags = (p2 as Number).toInt()
            // When the low two bits of flags equal 2 and the composer's F() is true, only T()
            // runs. Otherwise the five fields go to U.y1_2.a in the order the mode 1 constructor
            // took them, with 48 as the last argument.
            if ((flags and 3) == 2 && (composer as Y.p_2).F()) {
                (composer as Y.p_2).T()
            } else {
                U.y1_2.a(
                    `$backgroundColor` as app.ui.animation.X_2,
                    `$rtl`,
                    `$textModifier` as A.Z0_2,
                    `$maxLines` as k0.p_2,
                    `$dismissDirection` as g0.b_2,
                    composer,
                    48
                )
            }
            Unit
        }
    }
}
