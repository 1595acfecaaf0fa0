package app.utils

import app.exercise.ExerciseAmount
import app.exercise3.ActivityDataType
import java.text.NumberFormat

/** [number] with the default locale's grouping (12,345). */
fun formatNumber(number: Int): String = NumberFormat.getIntegerInstance().format(number)

/** An exercise amount as shown in a list: seconds as m:ss, repetitions as "x N". */
fun formatAmount(amount: ExerciseAmount): String {
    val value = amount.value.toInt()
    return when (amount.type) {
        ActivityDataType.SECONDS -> "%d:%02d".format(value / 60, value % 60)
        ActivityDataType.REPS -> "x $value"
    }
}
