/*
 * Whole-plan model: length, current day, per-day item lists and optional completion totals.
 */
package app.plan4

data class SolteBexModel(
    val durationDays: Int,
    val currentDay: Int,
    val days: List<SolteBexDayModel>,
    val completionInfo: CompletionInfo?
) {
    data class CompletionInfo(
        val durationDays: Int,
        val durationMinutes: Int,
        val kcal: Int,
    )
}
