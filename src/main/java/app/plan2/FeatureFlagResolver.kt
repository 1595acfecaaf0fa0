/*
 * Picks the video tutorial setup for a plan type from remote feature flags: somatic plans follow
 * one flag, chair yoga and wall pilates each have their own, and every other plan type is
 * disabled. Each flag variant maps either to Disabled or to an Enabled state built from a fixed id
 * map, two boolean arguments and a label map held in the companion object. Flags are fetched on
 * every call, so the result follows whatever the interactor returns at that moment.
 */
package app.plan2

import app.consent.state.Disabled
import app.consent.state.PlanState
import app.featureflags2.GetFeatureFlagsInteractor
import app.featureflags3.FeatureFlags
import app.navigation.PlanType
import app.R
import app.ui.strings.UiText

class FeatureFlagResolver(
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
) {

    /**
     * Suspends while the flags load; the plan type alone picks the resolver, and only that
     * resolver reads its flag.
     */
    suspend fun resolveFeature(planType: PlanType): PlanState {

        val flags = getFeatureFlagsInteractor.getFeatureFlags()

        return when (planType) {
            // Male and female somatic plans share one flag and the same tutorial tables.
            PlanType.SOMATIC_YOGA_MALE,
            PlanType.SOMATIC_YOGA_FEMALE,
            -> resolveSomaticVideoTutorials(flags)
            PlanType.CHAIR_YOGA_ANKE -> resolveChairVideoTutorials(flags)
            PlanType.WALL_PILATES -> resolveWallVideoTutorials(flags)
            else -> Disabled
        }
    }

    private fun resolveSomaticVideoTutorials(flags: FeatureFlags): PlanState {
        return when (flags.ybeVideoTutorial) {
            FeatureFlags.YbeVideoTutorialVariant.DEFAULT -> {
                // DEFAULT is the only somatic variant that gets introIds, a two-entry map, and it
                // passes false for both boolean arguments.
                PlanState.Enabled(
                    introIds,
                    false,
                    false,
                    somaticLabels,
                )
            }

            // The flag's enum has no A ("A" is DEFAULT's key there); its third variant is D.
            FeatureFlags.YbeVideoTutorialVariant.D -> {
                PlanState.Enabled(
                    somaticIds,
                    false,
                    true,
                    somaticLabels,
                )
            }

            // B differs from D only in its second argument, which is true instead of false.
            FeatureFlags.YbeVideoTutorialVariant.B -> {
                PlanState.Enabled(
                    somaticIds,
                    true,
                    true,
                    somaticLabels,
                )
            }
        }
    }

    private fun resolveChairVideoTutorials(flags: FeatureFlags): PlanState {
        // Chair DEFAULT disables the feature; A and B use chairIds, C swaps in chairTopicIds, and
        // all three keep the same labels.
        return when (flags.videoTutorialChair) {
            FeatureFlags.VideoTutorialChairVariant.DEFAULT -> {
                Disabled
            }
            FeatureFlags.VideoTutorialChairVariant.A -> {
                PlanState.Enabled(
                    chairIds,
                    false,
                    true,
                    chairLabels,
                )
            }
            FeatureFlags.VideoTutorialChairVariant.B -> {
                PlanState.Enabled(
                    chairIds,
                    true,
                    true,
                    chairLabels,
                )
            }
            FeatureFlags.VideoTutorialChairVariant.C -> {
                PlanState.Enabled(
                    chairTopicIds,
                    false,
                    true,
                    chairLabels,
                )
            }
        }
    }

    private fun resolveWallVideoTutorials(flags: FeatureFlags): PlanState {
        // Only two variants exist here, so DEFAULT is disabled and A enables wallIds; a new enum
        // constant will not compile until this exhaustive when handles it.
        return when (flags.videoTutorialPilates) {
            FeatureFlags.VideoTutorialPilatesVariant.DEFAULT -> {
                Disabled
            }
            FeatureFlags.VideoTutorialPilatesVariant.A -> {
                PlanState.Enabled(
                    wallIds,
                    false,
                    true,
                    wallLabels,
                )
            }
        }
    }

    /**
     * These tables are keyed by option number starting at 1, and each id map pairs with the label
     * map of its plan family, so option 2 of chair variant A resolves to id 2116L and the second
     * chair label.
     */
    companion object {
        val introIds = mapOf(
            1 to 2041L,
            2 to 2043L,
        )

        val somaticIds = mapOf(
            1 to 2084L,
            2 to 2085L,
            3 to 2086L,
        )

        val chairIds = mapOf(
            1 to 2115L,
            2 to 2116L,
            3 to 2117L,
        )

        val chairTopicIds = mapOf(
            1 to 2118L,
            2 to 2119L,
            3 to 2120L,
        )

        val wallIds = mapOf(
            1 to 2121L,
            2 to 2122L,
            3 to 2123L,
        )

        val somaticLabels = mapOf(
            1 to UiText.resource(R.string.somatic_personal_plan_settings_page_1_1_option_1),
            2 to UiText.resource(R.string.somatic_personal_plan_settings_page_1_1_option_2),
            3 to UiText.resource(R.string.somatic_personal_plan_settings_page_1_1_option_3),
        )

        val chairLabels = mapOf(
            1 to UiText.resource(R.string.chair_yoga_personal_plan_settings_page_1_1_option_1),
            2 to UiText.resource(R.string.chair_yoga_personal_plan_settings_page_1_1_option_2),
            3 to UiText.resource(R.string.chair_yoga_personal_plan_settings_page_1_1_option_3),
        )

        val wallLabels = mapOf(
            1 to UiText.resource(R.string.pilates_personal_plan_settings_page_1_1_option_1),
            2 to UiText.resource(R.string.pilates_personal_plan_settings_page_1_1_option_2),
            3 to UiText.resource(R.string.pilates_personal_plan_settings_page_1_1_option_3),
        )
    }
}
