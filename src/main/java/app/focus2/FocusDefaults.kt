/*
 * Exposes one shared two-slot int array, initially all zeros, as a static field.
 */
package app.focus2

class FocusDefaults {
    companion object {
        @JvmField
        val scratch = intArrayOf(0, 0)
    }
}
