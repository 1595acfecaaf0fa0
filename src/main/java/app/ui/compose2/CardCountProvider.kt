package app.ui.compose2

import content.CardType
import kotlin.jvm.functions.Function0

/**
 * Supplies the size of [list] for kind 0, otherwise the value of its first card type.
 */
class CardCountProvider(
    val list: List<*>,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any {
        if (kind != 0) {
            // An empty list throws IndexOutOfBoundsException here, while kind 0 returns 0 for it.
            return (list[0] as CardType).value()
        }
        return list.size
    }
}
