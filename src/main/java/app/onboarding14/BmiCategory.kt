/*
 * Maps a body mass index to one of four categories, each carrying a key string, emoji, title and
 * text ids and a background color.
 */
package app.onboarding14

import androidx.compose.ui.graphics.Color

enum class BmiCategory(
    val key: String,
    val emojiRes: Int,
    val titleRes: Int,
    val textRes: Int,
    val backgroundColor: Color,
) {
    UNDERWEIGHT("underweight", 2131230944, 2131887271, 2131887270, Color(872371035)),
    NORMAL("normal", 2131230957, 2131887265, 2131887264, Color(857717099)),
    OVERWEIGHT("overweight", 2131230944, 2131887269, 2131887268, Color(872203289)),
    OBESE("obese", 2131230943, 2131887267, 2131887266, Color(872371035));

    companion object {
        fun ofBmi(
            bmi: Double,
        ): BmiCategory {
            // Cut-offs: 18.5 is still UNDERWEIGHT, 25.0 is OVERWEIGHT, and 30.0 or NaN falls
            // through to OBESE.
            return when {
                bmi <= 18.5 -> UNDERWEIGHT
                bmi > 18.5 && bmi < 25.0 -> NORMAL
                bmi >= 25.0 && bmi < 30.0 -> OVERWEIGHT
                else -> OBESE
            }
        }
    }
}
