/*
 * Zero-argument callback passing day to onRatingChange; kind 1 subtracts one, kind 2 adds one,
 * other kinds pass it unchanged.
 */
package app.rating

class RatingDayCallback(
    private val day: Int,
    private val kind: Int,
    private val onRatingChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onRatingChange(day)
            1 -> onRatingChange(day - 1)
            2 -> onRatingChange(day + 1)
            else -> onRatingChange(day)
        }
    }
}
