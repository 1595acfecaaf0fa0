package app.featureflags3

import androidx.annotation.StringRes

/**
 * Holds one chosen variant for each of seventeen flags, and none of the properties has a default,
 * so every flag must be supplied at construction. Being a data class, two instances are equal only
 * when every flag matches.
 */
data class FeatureFlags(
    val signUpEmail: SignUpEmailVariant,
    val rateUs: RateUsVariant,
    val ybeWorkoutComplete: YbeWorkoutCompleteVariant,
    val ybeVideoTutorial: YbeVideoTutorialVariant,
    val brideLixPromotion: BrideLixPromotionVariant,
    val brideLixPlanning: BrideLixPlanningVariant,
    val generalMaleFlow: GeneralMaleFlowVariant,
    val separatePlanTab: SeparatePlanTabVariant,
    val quizzes: QuizzesVariant,
    val videoTutorialChair: VideoTutorialChairVariant,
    val videoTutorialPilates: VideoTutorialPilatesVariant,
    val marketingBanner: MarketingBannerVariant,
    val logicTestNewUsers: LogicTestNewUsersVariant,
    val logicTestRemainingUsers: LogicTestRemainingUsersVariant,
    val logicTestNewUsersForceUpd: LogicTestNewUsersForceUpdVariant,
    val logicTestRemainingUsersForceUpd: LogicTestRemainingUsersForceUpdVariant,
    val bigScreen: BigScreenVariant,
) {
    /**
     * Every nested enum implements FlagVariant by turning its constructor strings into keySet.
     * DEFAULT here carries two keys, "Default" and "Control", while A carries only "A".
     */
    enum class BigScreenVariant(vararg arr: String) : FlagVariant {
        DEFAULT("Default", "Control"),
        A("A");

        /**
         * Built once per constant when the enum initialises. toSet drops repeated strings and
         * keeps their given order.
         */
        override val keySet: Set<String> = arr.toSet()
    }

    /**
     * Uses an explicit array plus an isEnabled boolean, so callers can test a plain flag instead
     * of comparing constants: DEFAULT gives false and A gives true.
     */
    enum class BrideLixPlanningVariant(arr: Array<String>, val isEnabled: Boolean) :
        FlagVariant {
        DEFAULT(arrayOf("Default", "Control"), false),
        A(arrayOf("A"), true);

        override val keySet = arr.toSet()
    }

    enum class BrideLixPromotionVariant(
        array: Array<String>,
        val isEnabled: Boolean,
        @StringRes val title: Int,
        @StringRes val titleWithoutName: Int,
        @StringRes val subtitle: Int,
    ) : FlagVariant {
        /**
         * DEFAULT passes the same id for all three texts and isEnabled false.
         */
        DEFAULT(
            arrayOf("Default"),
            false,
            title = 2131886419,
            titleWithoutName = 2131886419,
            subtitle = 2131886419
        ),
        A(
            arrayOf("A"),
            true,
            title = 2131886728,
            titleWithoutName = 2131886730,
            subtitle = 2131886726
        ),
        /**
         * B differs from A only in its three string ids. Both have isEnabled true.
         */
        B(
            arrayOf("B"),
            true,
            title = 2131886729,
            titleWithoutName = 2131886731,
            subtitle = 2131886727
        );

        override val keySet = array.toSet()
    }

    /**
     * DEFAULT has the single key "Default", and there is no B constant between A and C.
     */
    enum class GeneralMaleFlowVariant(vararg arr: String) : FlagVariant {
        DEFAULT("Default"),
        A("A"),
        C("C");

        override val keySet: Set<String> = arr.toSet()
    }

    enum class LogicTestNewUsersVariant(vararg arr: String) : FlagVariant {
        DEFAULT("Default", "Control"),
        A("A");

        override val keySet: Set<String> = arr.toSet()
    }

    enum class LogicTestNewUsersForceUpdVariant(vararg arr: String) : FlagVariant {
        DEFAULT("Default", "Control"),
        A("A");

        override val keySet: Set<String> = arr.toSet()
    }

    enum class LogicTestRemainingUsersVariant(vararg arr: String) : FlagVariant {
        DEFAULT("Default", "Control"),
        A("A");

        override val keySet: Set<String> = arr.toSet()
    }

    enum class LogicTestRemainingUsersForceUpdVariant(vararg arr: String) : FlagVariant {
        DEFAULT("Default", "Control"),
        A("A");

        override val keySet: Set<String> = arr.toSet()
    }

    enum class MarketingBannerVariant(vararg arr: String) : FlagVariant {
        DEFAULT("Default", "Control"),
        A("A");

        override val keySet: Set<String> = arr.toSet()
    }

    /**
     * Same shape as BrideLixPlanningVariant: DEFAULT is disabled and A is enabled.
     */
    enum class QuizzesVariant(arr: Array<String>, val isEnabled: Boolean) : FlagVariant {
        DEFAULT(arrayOf("Default", "Control"), false),
        A(arrayOf("A"), true);

        override val keySet = arr.toSet()
    }

    /**
     * Has no DEFAULT constant. OFF is keyed by lowercase "off", and E and D by single capitals.
     */
    enum class RateUsVariant(vararg arr: String) : FlagVariant {
        OFF("off"),
        E("E"),
        D("D");

        override val keySet: Set<String> = arr.toSet()
    }

    enum class SeparatePlanTabVariant(arr: Array<String>, val isEnabled: Boolean) :
        FlagVariant {
        DEFAULT(arrayOf("Default", "Control"), false),
        A(arrayOf("A"), true);

        override val keySet = arr.toSet()
    }

    /**
     * Constant names differ from their keys: HIDE is keyed by "off", and SHOW_SKIP by "show_skip".
     */
    enum class SignUpEmailVariant(vararg arr: String) : FlagVariant {
        HIDE("off"),
        SHOW("show"),
        SHOW_SKIP("show_skip");

        override val keySet: Set<String> = arr.toSet()
    }

    /**
     * Four constants. Only DEFAULT carries the extra "Control" key.
     */
    enum class VideoTutorialChairVariant(vararg arr: String) : FlagVariant {
        DEFAULT("Default", "Control"),
        A("A"),
        B("B"),
        C("C");

        override val keySet = arr.toSet()
    }

    enum class VideoTutorialPilatesVariant(vararg arr: String) : FlagVariant {
        DEFAULT("Default", "Control"),
        A("A");

        override val keySet: Set<String> = arr.toSet()
    }

    /**
     * DEFAULT is keyed by "A" and "Control_A", not "Default". B pairs "B" with "Control_B", and D
     * has one key.
     */
    enum class YbeVideoTutorialVariant(vararg array: String) : FlagVariant {
        DEFAULT("A", "Control_A"),
        B("B", "Control_B"),
        D("D");

        override val keySet: Set<String> = array.toSet()
    }

    /**
     * newFlowEnabled defaults to false, so DEFAULT gets false without naming it. A through D each
     * pass true explicitly.
     */
    enum class YbeWorkoutCompleteVariant(
        array: Array<String>,
        val newFlowEnabled: Boolean = false,
    ) :
        FlagVariant {
        DEFAULT(arrayOf("Default", "Control")),
        A(arrayOf("A"), newFlowEnabled = true),
        B(arrayOf("B"), newFlowEnabled = true),
        C(arrayOf("C"), newFlowEnabled = true),
        D(arrayOf("D"), newFlowEnabled = true);

        override val keySet: Set<String> = array.toSet()
    }
}
