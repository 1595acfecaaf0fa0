/*
 * Builds a drawBehind modifier from a state that holds a list of HighlightRect or null. When
 * enabled is false, the list is derived straight from onClick's result. Otherwise
 * InitialLoadCollector, started in a LaunchedEffect, writes possibly animated lists into a
 * remembered mutable state. That state, durationMillis and onStart are passed to
 * StateChangeLambda, which is remembered per those three values.
 */
package app.motion

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import compose.effects.StateChangeLambda
import util.functions.ChannelScope
import mj.J_2

class AnimatedIndicatorModifier(
    private val enabled: Boolean,
    private val durationMillis: Long,
    private val onStart: () -> Unit,
    private val onClick: () -> List<ChannelScope.Item>?,
    private val scope: AnimationSpec<Float>,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val layoutDirection = LocalLayoutDirection.current
        val density = LocalDensity.current

        // remember has no keys here, so the derived state keeps the first density and layout
        // direction, and it recomputes only when state read inside onClick changes.
        val resultState = if (!enabled) {
            remember {
                derivedStateOf {
                    onClick()?.let { specs ->
                        J_2.F(specs).map { HighlightRect.fromSpec(it, density, layoutDirection) }
                    }
                }
            }
        } else {
            val state = remember { mutableStateOf<List<HighlightRect>?>(null) }
            val input = onClick
            val s = scope
            val d = density
            val l = layoutDirection
            // Because the effect is keyed on Unit, it is not restarted when onClick, scope,
            // density or layout direction change later.
            androidx.compose.runtime.LaunchedEffect(Unit) {
                InitialLoadCollector(input, state, s, d, l)()
            }
            state
        }

        val duration = durationMillis
        val function = remember(duration, resultState, onStart) {
            StateChangeLambda(resultState, duration, onStart, 1)
        }

        return modifier.drawBehind(function)
    }
}
