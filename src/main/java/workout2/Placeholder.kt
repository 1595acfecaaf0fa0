/*
 * A data-free list entry, kept as one shared instance beside Title and Exercise.
 */
package workout2

object Placeholder : ScreenItem()
