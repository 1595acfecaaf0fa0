/*
 * Resolves whether and how to show the rate-us prompt. An existing answer or an OFF flag variant
 * hides it; otherwise the saved last-show date picks between the repeat rule and the first-show
 * rule. Each path returns either Hide or a Show that carries the show type and the flag variant.
 */
package app.prompt2

import app.datastore2.loadValue
import app.datastore2.readOrDefault
import app.featureflags2.GetFeatureFlagsInteractor
import app.featureflags3.FeatureFlags.RateUsVariant
import app.marketing.ShowType
import app.preferences.AppPreferences
import app.user2.GetUserInteractor
import app.workouts.WorkoutRepository
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.firstOrNull

class NpsTriggerResolver(
    private val prefsManager: AppPreferences,
    private val workoutsRepository: WorkoutRepository,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val getUserInteractor: GetUserInteractor,
) {

    suspend fun resolveTrigger(): TriggerResult {
        val hasAlreadyRated = prefsManager.hasRateUsAnswer.readOrDefault()
        if (hasAlreadyRated) return Hide

        val variant = getFeatureFlagsInteractor.getFeatureFlags().rateUs
        if (variant == RateUsVariant.OFF) return Hide

        val lastShowDate = prefsManager.rateUsShowedDate.loadValue()
        // A null stored date means the prompt was never shown, so the first-show rules apply.
        // resolveNextShow never returns null, so the elvis operator fires only on a missing date.
        return lastShowDate?.let { resolveNextShow(it, variant) } ?: resolveFirstShow(variant)
    }

    // Shown again only once at least 7 days have passed since the last show
    private fun resolveNextShow(
        lastShowDate: LocalDate,
        variant: RateUsVariant,
    ): TriggerResult = if (ChronoUnit.DAYS.between(lastShowDate, LocalDateTime.now()) < 7L) {
        // DAYS.between counts whole days. A show on the 1st checked on the 7th gives 6 and stays
        // hidden, while the 8th gives 7 and shows again.
        Hide
    } else {
        TriggerResult.Show(ShowType.NEXT_SHOW, variant)
    }

    // First show needs a user created at least 7 days ago with at least 2 workouts
    private suspend fun resolveFirstShow(
        variant: RateUsVariant,
    ): TriggerResult {
        // A missing profile or a missing creation time hides the prompt instead of treating the
        // user as old enough.
        val ts = getUserInteractor.getUserProfile().firstOrNull()?.createdAt
            ?: return Hide
        // The account age also uses whole days: created 6 days and 23 hours ago counts as 6, so it
        // still hides.
        if (ChronoUnit.DAYS.between(ts, LocalDateTime.now()) < 7L) return Hide

        // Exactly 1 cached workout hides the first show; 2 or more let it through.
        val skipFirstShow = workoutsRepository.getCachedCount() < 2
        if (skipFirstShow) return Hide

        return TriggerResult.Show(ShowType.FIRST_SHOW, variant)
    }

    /**
     * Possible outcomes are the Show case below plus the Hide object declared in its own file.
     */
    sealed class TriggerResult {

        data class Show(val triggerId: ShowType, val flag: RateUsVariant) : TriggerResult()
    }
}
