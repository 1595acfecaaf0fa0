/*
 * Decides whether to show a marketing promotion banner and, when it should, builds its texts and
 * the number it displays. The user's sign-up date picks a promotion day, and the banner appears
 * only from sign-up up to and including that day. A branch key is taken from the active plan, or
 * else from web analytics. That key chooses a list of numbers indexed by the days left, and it
 * also chooses the resource strings. The nested PlanName resolves the plan title used inside those
 * strings.
 */
package app.exercise

import app.R
import app.datastore2.readOrDefault
import app.featureflags2.GetFeatureFlagsInteractor
import app.featureflags3.FeatureFlags.MarketingBannerVariant
import app.marketing.MarketingPromotionBannerModel
import app.navigation.PlanType
import app.plan2.PlanInfoLoader
import app.preferences.AppPreferences
import app.training.InstructorType
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.user2.UserProfileProvider
import app.user2.WebUserAnalyticsFetcher
import app.util2.DateFormats.format as formatWithPattern
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Month
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first

class PromotionInfoProvider(
    private val prefs: AppPreferences,
    private val featureFlags: GetFeatureFlagsInteractor,
    private val userInteractor: UserProfileProvider,
    private val webUserAnalyticsInteractor: WebUserAnalyticsFetcher,
    val obmeTiaInteractor: PlanInfoLoader,
) {
    
    /**
     * Returns null unless every gate passes and the promotion day is today or later. Otherwise it
     * returns a fully formatted banner model.
     */
    suspend fun getPromotionInfo(): MarketingPromotionBannerModel? {
        // A stored flag that has been set suppresses the banner for good.
        if (prefs.marketingBannerPromoted.readOrDefault()) return null
        // The DEFAULT variant of the marketing banner flag means the banner experiment is off.
        if (featureFlags.getFeatureFlags().marketingBanner == MarketingBannerVariant.DEFAULT) return null
        // Takes only the first value the profile flow emits, so it does not keep collecting; a
        // null profile or a missing creation time ends with no banner.
        val user = userInteractor.getUserProfile().first() ?: return null
        val userCreatedAt = user.createdAt ?: return null
        // Captured once so that every comparison with today below uses the same date.
        val now = LocalDateTime.now()
        // days from the sign-up date onwards
        val date = sequence {
            var day = userCreatedAt.toLocalDate()
            while (true) {
                yield(day)
                day = day.plusDays(1)
            }
        }.first { it.dayOfWeek == DayOfWeek.MONDAY && it != LocalDate.of(2024, Month.DECEMBER, 30) || it == LocalDate.of(2025, Month.JANUARY, 1) }
        // When the first qualifying day after sign-up has already passed, control falls through to
        // return null, so older accounts never see the banner.
        if (date >= now.toLocalDate()) {
            val solteBexSettings = obmeTiaInteractor.loadPlanInfo()
            val webUserAnalytics = webUserAnalyticsInteractor.fetchAnalytics()
            // An active plan gives the resolved instructor/yoga type key; otherwise the web
            // analytics branch is used, falling back to the classic key when analytics or its
            // branch is null.
            val branch = if (solteBexSettings.isActivePlan) {
                InstructorType.resolveYogaType(
                    yogaType = solteBexSettings.planType,
                    instructor = solteBexSettings.instructor,
                    gender = user.gender
                ).key
            } else {
                webUserAnalytics?.branch ?: PlanType.CLASSIC.key
            }

            // Branch keys are matched as plain strings, so both literal web branches and PlanType
            // keys select a list; any other key gets the last list. Every list shown has 14
            // ascending entries.
            val percentages = when (branch) {
                "taichi" -> listOf(
                    398, 476, 543, 682, 735, 919, 1122, 1350, 1413, 1739, 2456, 2971, 3628, 4378
                )
                "wallpilates_female" -> listOf(
                    463, 504, 693, 958, 1104, 1235, 1409, 1721, 1943, 2182, 2649, 2945, 3184, 3927
                )
                "somatic_male" -> listOf(
                    776, 825, 942, 1203, 1842, 2017, 2654, 3358, 4125, 4987, 5428, 5984, 6284, 7635
                )
                "wallpilates_male" -> listOf(
                    715, 828, 985, 1297, 1976, 2395, 2954, 3598, 4296, 5149, 5893, 6302, 6876, 7948
                )
                PlanType.CHAIR_YOGA_JOHN.key -> listOf(
                    420, 837, 1038, 1329, 1832, 2419, 3197, 3925, 4293, 4824, 5235, 6925, 7264, 8837
                )
                PlanType.CHAIR_YOGA_ANKE.key -> listOf(
                    503, 999, 1356, 1473, 1911, 2245, 2766, 3452, 3988, 4291, 6435, 7560, 8753, 9984
                )
                PlanType.SOMATIC_YOGA_MALE.key, PlanType.SOMATIC_YOGA_FEMALE.key -> listOf(
                    628, 752, 946, 1467, 2645, 3197, 3976, 4724, 5182, 5837, 6736, 7132, 7927, 8463
                )
                "wallpilates", PlanType.WALL_PILATES.key -> listOf(
                    783, 1482, 1789, 1965, 2198, 2336, 2858, 3254, 4197, 5283, 6149, 6845, 8123, 9672
                )
                PlanType.CLASSIC.key -> listOf(
                    413, 921, 1635, 1752, 2113, 2530, 2862, 2917, 3485, 3783, 3956, 4370, 4998, 5496
                )
                else -> listOf(
                    386, 492, 593, 625, 746, 943, 1036, 1249, 1394, 1926, 2150, 2748, 3567, 4198
                )
            }
            // Guards the list length before indexing, and the failure message names the branch.
            check(percentages.size >= 10) { "specify at least 10 numbers for $branch" }
            // This is never negative, because the date was already checked to be today or later.
            val days = ChronoUnit.DAYS.between(now.toLocalDate(), date)
            // Ensures the index computed below stays at or above zero.
            check(days < percentages.size) { "days until promotion should be less than ${percentages.size}, but was $days" }

            // The list is read from the end, so the value rises as the day nears. With 14 entries,
            // days = 0 gives index 13 (the largest) and days = 3 gives index 10.
            val discount = percentages[percentages.lastIndex - days.toInt()]

            // Resolved whether or not the plan is active, because PlanName needs a PlanType for
            // its default title even on the analytics path.
            val promoPlanDesc = InstructorType.resolveYogaType(
                yogaType = solteBexSettings.planType,
                instructor = solteBexSettings.instructor,
                gender = user.gender
            )
            val promoPlanName = PlanName(promoPlanDesc.key, promoPlanDesc, webUserAnalytics?.branch, solteBexSettings.isActivePlan)
            // This subtitle is passed as an argument into every dialog description. It picks the
            // "today" wording, the special wording for the fixed date (which takes no argument),
            // or the generic wording with the date formatted as "MMM d".
            val first = when (date) {
                now.toLocalDate() -> UiText.resourceWithArgs(
                    R.string.marketing_banner_description_subtitle_today,
                    formatWithPattern(date, "MMM d"),
                )
                LocalDate.of(2025, Month.JANUARY, 1) -> ResourceString(
                    R.string.marketing_banner_description_subtitle_new_year,
                )
                else -> UiText.resourceWithArgs(
                    R.string.marketing_banner_description_subtitle,
                    formatWithPattern(date, "MMM d"),
                )
            }
            // The banner description follows the same three-way date choice as the subtitle. The
            // dialog description is chosen by plan when the plan is active, and otherwise by the
            // raw web analytics branch, where null or unknown branches get the generic text.
            // analyticsKey reports the same branch that chose the number list.
            return MarketingPromotionBannerModel(
                countOfTheUsers = discount,
                promotionDate = date,
                bannerDescription = when (date) {
                    now.toLocalDate() -> UiText.formatted(
                        R.string.marketing_banner_description,
                        discount, promoPlanName.planTitle, formatWithPattern(date, "MMM d"),
                    )
                    LocalDate.of(2025, Month.JANUARY, 1) -> UiText.formatted(
                        R.string.marketing_banner_description1,
                        discount,promoPlanName.planTitle, formatWithPattern(date, "MMM d")
                    )
                    else -> UiText.formatted(
                        R.string.marketing_banner_description2,
                        discount, promoPlanName.planTitle, formatWithPattern(date, "MMM d"),
                    )
                },
                dialogTitle = UiText.resourceWithArgs(
                    R.string.marketing_banner_description3,
                    promoPlanName.planTitle,
                ),
                dialogDescription = if (promoPlanName.planActive) {
                    // This when is an expression with no else, so it must name every PlanType
                    // value; adding a plan type means adding a branch here and in defaultTitle.
                    when (promoPlanName.plan) {
                        PlanType.CLASSIC -> UiText.resourceWithArgs(
                            R.string.marketing_banner_description4,
                            discount,
                            first
                        )
                        PlanType.SOFA_YOGA -> UiText.resourceWithArgs(
                            R.string.marketing_banner_description_sofa,
                            discount,
                            first
                        )
                        PlanType.CHAIR_YOGA_JOHN -> UiText.resourceWithArgs(
                            R.string.marketing_banner_description_john,
                            discount,
                            first
                        )
                        PlanType.CHAIR_YOGA_ANKE -> UiText.resourceWithArgs(
                            R.string.marketing_banner_description_anke,
                            discount,
                            first
                        )
                        PlanType.WALL_PILATES -> UiText.resourceWithArgs(
                            R.string.marketing_banner_description6,
                            discount,
                            first
                        )
                        PlanType.SOMATIC_YOGA_MALE -> UiText.resourceWithArgs(
                            R.string.marketing_banner_description_male,
                            discount,
                            first
                        )

                        PlanType.SOMATIC_YOGA_FEMALE ->
                            UiText.resourceWithArgs(
                                R.string.marketing_banner_description_fmale,
                                discount,
                                first
                            )
                    }
                } else when (promoPlanName.branch) {
                    "wallpilates" -> UiText.resourceWithArgs(
                        R.string.marketing_banner_description6,
                        discount,
                        first
                    )
                    "wallpilates_male" -> UiText.resourceWithArgs(
                        R.string.marketing_banner_description7,
                        discount,
                        first
                    )
                    "summer" -> UiText.resourceWithArgs(
                        R.string.marketing_banner_description_summer,
                        discount,
                        first
                    )
                    "wallpilates_female" -> UiText.resourceWithArgs(
                        R.string.marketing_banner_description_wallpilates_female,
                        discount,
                        first
                    )
                    "somatic_male" -> UiText.resourceWithArgs(
                        R.string.marketing_banner_description8,
                        discount,
                        first
                    )
                    "taichi" -> UiText.resourceWithArgs(
                        R.string.marketing_banner_description_taichi,
                        discount,
                        first
                    )
                    else -> UiText.resourceWithArgs(
                        R.string.marketing_banner_description4,
                        discount,
                        first
                    )
                },
                analyticsKey = branch
            )
        }
        // Reached only when the promotion day is already in the past.
        return null
    }

    /**
     * Bundles what the banner texts need: the resolved plan, the analytics branch and whether the
     * plan is active. planKey is carried but not read within this class.
     */
    data class PlanName(
        val planKey: String,
        val plan: PlanType,
        val branch: String?,
        val planActive: Boolean,
    ) {
        /**
         * Computed on each access. An active plan always uses the plan's own title; otherwise a
         * known analytics branch overrides it, and a null or unknown branch falls back to the plan
         * title.
         */
        val planTitle
            get() = if (planActive) {
                defaultTitle
            } else {
                val resId = when (branch) {
                    "wallpilates" -> R.string.marketing_banner_plan_name_wallpilates
                    "wallpilates_male" -> R.string.marketing_banner_plan_name_wallpilates_male
                    "somatic_male" -> R.string.marketing_banner_plan_name_somantic_male
                    "summer" -> R.string.marketing_banner_plan_name_summer
                    "wallpilates_female" -> R.string.marketing_banner_plan_name_wallpilates_female
                    "taichi" -> R.string.marketing_banner_plan_name_taichi
                    else -> null
                }
                if (resId == null) defaultTitle else UiText.resource(resId)
            }

        /**
         * Maps each PlanType to its name resource and wraps it as UiText. WALL_PILATES reuses the
         * marketing banner resource that the "wallpilates" branch also uses.
         */
        private val defaultTitle
            get() = when (plan) {
                PlanType.CLASSIC -> R.string.plan_name_classic
                PlanType.WALL_PILATES -> R.string.marketing_banner_plan_name_wallpilates
                PlanType.SOMATIC_YOGA_MALE -> R.string.plan_name_male_faster
                PlanType.SOMATIC_YOGA_FEMALE -> R.string.plan_name_female_faster
                PlanType.SOFA_YOGA -> R.string.plan_name_sofa
                PlanType.CHAIR_YOGA_JOHN -> R.string.plan_name_john_recorded
                PlanType.CHAIR_YOGA_ANKE -> R.string.plan_name_anke
            }.let { UiText.resource(it) }
    }
}
