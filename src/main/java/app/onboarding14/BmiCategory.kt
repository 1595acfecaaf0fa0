package app.onboarding14

import app.graphics.geometry.C_2
import app.graphics.geometry.o0_2

enum class BmiCategory(
    val key: String,
    val emojiRes: Int,
    val titleRes: Int,
    val textRes: Int,
    val backgroundColor: C_2,
) {
    UNDERWEIGHT("underweight", 2131230944, 2131887271, 2131887270, o0_2.c(872371035)),
    NORMAL("normal", 2131230957, 2131887265, 2131887264, o0_2.c(857717099)),
    OVERWEIGHT("overweight", 2131230944, 2131887269, 2131887268, o0_2.c(872203289)),
    OBESE("obese", 2131230943, 2131887267, 2131887266, o0_2.c(872371035));

    companion object {
        fun ofBmi(
            bmi: Double,
        ): BmiCategory {
            // Exactly 18.5 counts as UNDERWEIGHT, and 25.0 and 30.0 go to the higher band. For
            // example, 24.9 is NORMAL and 30.0 is OBESE. NaN fails every test and lands in OBESE.
            return when {
                bmi <= 18.5 -> UNDERWEIGHT
                bmi > 18.5 && bmi < 25.0 -> NORMAL
                bmi >= 25.0 && bmi < 30.0 -> OVERWEIGHT
                else -> OBESE
            }
        }
    }
}
