/*
 * Wraps one of three actions as a no-argument function, chosen by kind: a progress threshold
 * check, an Int callback, or a write to a step state.
 */
package app.occasion

import androidx.compose.runtime.MutableState

class ActionLambda private constructor(
	private val kind: Int,
	private val value: Int,
	private val target: Any,
) : Function0<Any> {
	constructor(value: Int, stepState: MutableState<Int>) : this(2, value, stepState)

	constructor(function: Function<*>, value: Int, kind: Int) : this(kind, value, function)

	override fun invoke(): Any {
		return when (kind) {
			0 -> {
				@Suppress("UNCHECKED_CAST")
				val progress = target as () -> Number
				// Kind 0 returns true once progress reaches (value + 1) / 6; for example, value 2
				// needs at least 0.5.
				progress.invoke().toFloat() >= ((value + 1.0f) / 6.0f)
			}

			1 -> {
				@Suppress("UNCHECKED_CAST")
				val action = target as (Int) -> Unit
				action.invoke(value)
			}

			else -> {
				@Suppress("UNCHECKED_CAST")
				val stepState = target as MutableState<Int>
				stepState.value = value
			}
		}
	}
}
