/*
 * Keeps an existing tag, or builds one from the owner's initTag for this source when the tag is
 * null.
 */
package app.mvi

import java.util.function.UnaryOperator

internal class TagResolver(
    private val owner: DebugLogger,
    private val source: StateViewModel<*, *, *>,
) : UnaryOperator<String?> {
    override fun apply(tag: String?) = tag ?: owner.initTag(source)
}
