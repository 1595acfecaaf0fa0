/*
 * Maps a weight difference to one of six goal cards. Each card bundles a string key, an emoji
 * drawable, accent, title and body text resources, and a translucent background color. fromWeight
 * picks the card from fixed integer bands, and the measurement system only matters in the 5 to 9
 * band. Keys are shared in pairs: both easy-win entries use "easy_win" and both realistic-target
 * entries use "realistic_target", so the key alone cannot tell them apart.
 */
package app.onboarding14

import app.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import units2.MeasurementSystem

enum class WeightGoal(
    val key: String,
    @param:DrawableRes val emojiRes: Int,
    @param:StringRes val accentRes: Int,
    @param:StringRes val titleRes: Int,
    @param:StringRes val textRes: Int,
    val backgroundColor: Color
) {
    /**
     * Differs from EASY_WIN_GAIN only in its title text and background color.
     */
    EASY_WIN_LOSE(
        key = "easy_win",
        emojiRes = R.drawable.ic_emoji_strong_steel,
        accentRes = R.string.onb_ix_goal_accent_easy_win,
        titleRes = R.string.onb_ix_goal_range,
        textRes = R.string.onb_ix_goal_range_easy_win,
        backgroundColor = Color(0x33FFFFFF)
    ),
    EASY_WIN_GAIN(
        key = "easy_win",
        emojiRes = R.drawable.ic_emoji_strong_steel,
        accentRes = R.string.onb_ix_goal_accent_easy_win,
        titleRes = R.string.onb_ix_goal_range_easy_gain_win,
        textRes = R.string.onb_ix_goal_range_easy_win,
        backgroundColor = Color(0x331FB96B)
    ),
    /**
     * The KG and LB entries differ only in their body text resource.
     */
    REALISTIC_TARGET_KG(
        key = "realistic_target",
        emojiRes = R.drawable.ic_action_burst,
        accentRes = R.string.onb_ix_goal_accent_realistic_target,
        titleRes = R.string.onb_ix_goal_range,
        textRes = R.string.onb_ix_goal_range_realistic_target_kg,
        backgroundColor = Color(0x33FFFFFF)
    ),
    REALISTIC_TARGET_LB(
        key = "realistic_target",
        emojiRes = R.drawable.ic_action_burst,
        accentRes = R.string.onb_ix_goal_accent_realistic_target,
        titleRes = R.string.onb_ix_goal_range,
        textRes = R.string.onb_ix_goal_range_realistic_target_lb,
        backgroundColor = Color(0x33FFFFFF)
    ),
    HEALTH_BENEFITS(
        key = "health_benefits",
        emojiRes = R.drawable.ic_emoji_partying_face,
        accentRes = R.string.onb_ix_goal_accent_health_benefits,
        titleRes = R.string.onb_ix_goal_range,
        textRes = R.string.onb_ix_goal_range_health_benefit,
        backgroundColor = Color(0x331FB96B)
    ),
    CHALLENGING_GOAL(
        key = "challenging_goal",
        emojiRes = R.drawable.ic_emoji_poop,
        accentRes = R.string.onb_ix_goal_accent_challenging,
        titleRes = R.string.onb_ix_goal_range,
        textRes = R.string.onb_ix_goal_range_challenging,
        backgroundColor = Color(0x331FB96B)
    );

    companion object {
        /**
         * The bands cover every Int, so a card is always returned: 0 or below gives EASY_WIN_GAIN,
         * 3 gives EASY_WIN_LOSE, 7 gives REALISTIC_TARGET_LB or REALISTIC_TARGET_KG, 12 gives
         * HEALTH_BENEFITS, and 20 or more gives CHALLENGING_GOAL.
         */
        fun fromWeight(units: MeasurementSystem, weight: Int): WeightGoal {
            return when (weight) {
                in Int.MIN_VALUE..0 -> EASY_WIN_GAIN
                in 1..<5 -> EASY_WIN_LOSE
                in 5..<10 -> {
                    // Any system other than IMPERIAL gets the kilogram text.
                    if (units == MeasurementSystem.IMPERIAL) REALISTIC_TARGET_LB
                    else REALISTIC_TARGET_KG
                }
                in 10..<20 -> HEALTH_BENEFITS
                else -> CHALLENGING_GOAL
            }
        }
    }
}
