/*
 * Turns a string-keyed map of raw values into a FeatureFlags object, choosing one enum variant per
 * flag. transform is the generic Transformer entry point; it only casts its input and hands it to
 * parse, which Java code can also call statically. parse reads each flag's key on its own and
 * matches the string value against the keySet of each constant of that flag's variant enum. When
 * the key is missing, the value is not a string, or nothing matches, it falls back to a fixed
 * constant. The mapper holds no fields, so calls share no state.
 */
package app.config

import app.featureflags3.FeatureFlags
import app.util3.Transformer

class FlowConfigMapper : Transformer<Any?, Any?> {

    /**
     * The cast does not check the map's type arguments, but a null or non-map input makes it throw
     * before parse runs.
     */
    override fun transform(o: Any?): Any? {
        return parse(o as Map<String, Any?>)
    }

    companion object {
        /**
         * Keys absent from the map give fallbacks rather than errors, and keys the code does not
         * read are ignored.
         */
        @JvmStatic
        fun parse(from: Map<String, Any?>): FeatureFlags {
            // For each of the 17 flags, `as? String` turns a missing or non-string value into
            // null, and null goes straight to the fallback. For example, if rate_us holds the
            // number 42, the result is RateUsVariant.OFF. find checks the constants in declaration
            // order and returns the first one whose keySet contains the string, so if a value
            // appears in two variants' key sets, the earlier constant wins. Fallbacks are HIDE for
            // sign_up_email, OFF for rate_us and DEFAULT for every other flag. Some property names
            // differ from their keys: brideLixPromotion reads first_workout_promotion and
            // marketingBanner reads challenge_banner_flow.
            return FeatureFlags(
                signUpEmail = ((from["sign_up_email"] as? String)?.let { str ->
                    FeatureFlags.SignUpEmailVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.SignUpEmailVariant.HIDE),
                rateUs = ((from["rate_us"] as? String)?.let { str ->
                    FeatureFlags.RateUsVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.RateUsVariant.OFF),
                ybeWorkoutComplete = ((from["ybe_wo_complete_flow"] as? String)?.let { str ->
                    FeatureFlags.YbeWorkoutCompleteVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.YbeWorkoutCompleteVariant.DEFAULT),
                ybeVideoTutorial = ((from["ybe_video_tutorial"] as? String)?.let { str ->
                    FeatureFlags.YbeVideoTutorialVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.YbeVideoTutorialVariant.DEFAULT),
                brideLixPromotion = ((from["first_workout_promotion"] as? String)?.let { str ->
                    FeatureFlags.BrideLixPromotionVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.BrideLixPromotionVariant.DEFAULT),
                brideLixPlanning = ((from["first_workout_planning"] as? String)?.let { str ->
                    FeatureFlags.BrideLixPlanningVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.BrideLixPlanningVariant.DEFAULT),
                generalMaleFlow = ((from["general_male_flow"] as? String)?.let { str ->
                    FeatureFlags.GeneralMaleFlowVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.GeneralMaleFlowVariant.DEFAULT),
                separatePlanTab = ((from["separate_plan_tab"] as? String)?.let { str ->
                    FeatureFlags.SeparatePlanTabVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.SeparatePlanTabVariant.DEFAULT),
                quizzes = ((from["quizzes"] as? String)?.let { str ->
                    FeatureFlags.QuizzesVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.QuizzesVariant.DEFAULT),
                videoTutorialChair = ((from["video_tutorial_chair_yoga"] as? String)?.let { str ->
                    FeatureFlags.VideoTutorialChairVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.VideoTutorialChairVariant.DEFAULT),
                videoTutorialPilates = ((from["video_tutorial_wall_pilates"] as? String)?.let { str ->
                    FeatureFlags.VideoTutorialPilatesVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.VideoTutorialPilatesVariant.DEFAULT),
                marketingBanner = ((from["challenge_banner_flow"] as? String)?.let { str ->
                    FeatureFlags.MarketingBannerVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.MarketingBannerVariant.DEFAULT),
                logicTestNewUsers = ((from["logic_test_new_users"] as? String)?.let { str ->
                    FeatureFlags.LogicTestNewUsersVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.LogicTestNewUsersVariant.DEFAULT),
                logicTestNewUsersForceUpd = ((from["logic_test_new_users_force_upd"] as? String)?.let { str ->
                    FeatureFlags.LogicTestNewUsersForceUpdVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.LogicTestNewUsersForceUpdVariant.DEFAULT),
                logicTestRemainingUsers = ((from["logic_test_remaining_users"] as? String)?.let { str ->
                    FeatureFlags.LogicTestRemainingUsersVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.LogicTestRemainingUsersVariant.DEFAULT),
                logicTestRemainingUsersForceUpd = ((from["logic_test_remaining_users_force_upd"] as? String)?.let { str ->
                    FeatureFlags.LogicTestRemainingUsersForceUpdVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.LogicTestRemainingUsersForceUpdVariant.DEFAULT),
                bigScreen = ((from["big_screen"] as? String)?.let { str ->
                    FeatureFlags.BigScreenVariant.values().find { variant ->
                        variant.keySet.contains(str)
                    }
                } ?: FeatureFlags.BigScreenVariant.DEFAULT),
            )
        }
    }
}
