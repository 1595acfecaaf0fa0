package app.focus2

import adapters.FunctionWrapper
import lambdas.LambdaFunction

/**
 * Wraps [node] as a [FocusAction]. It equals any [FocusAction] that wraps an equal function.
 */
internal class ModifierKeyWrapper(val node: FocusActionFunction) :
    FocusAction, FunctionWrapper {
    override fun getWrappedFunction(): LambdaFunction = node

    /**
     * Equality depends only on the wrapped function, so other FocusAction wrappers around an equal
     * function match. hashCode follows node to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is FocusAction && other is FunctionWrapper &&
            node == other.getWrappedFunction()
    }

    override fun hashCode(): Int = node.hashCode()
}
