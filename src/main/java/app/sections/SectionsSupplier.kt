package app.sections

import debugmenu.Screen

/**
 * Supplies the same fixed list of sections on every call.
 */
class SectionsSupplier(private val sections: List<Screen>) : () -> List<Screen> {
    override fun invoke(): List<Screen> = sections
}
