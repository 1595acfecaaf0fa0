/*
 * Runs the suspend block on each delta and adds its result to total.
 */
package ui.scroll

public class FloatAccumulator(
    public val slot: Int,
    public val block: suspend (Float) -> Float
) {
    public var total: Float = 0f

    public suspend fun accumulate(delta: Float) {
        val consumed = block(delta)
        total += consumed
    }
}
