/*
 * Value sent back by the time picker: key repeats the caller's resultKey, or "" if none was given,
 * and chosenTime is the picked time in JSON form.
 */
package dialog.bottomsheet

import java.time.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.LocalTimeSerializer

@Serializable
@SerialName("com.bralerio.core_ui.widgets.dialogs.CommonTimePickerDialog.Result")
data class TimePickerDialogResult(
  val key: String,
  @Serializable(with = LocalTimeSerializer::class) val chosenTime: LocalTime
) {
  /**
   * Uses the short name Result, matching the SerialName suffix.
   */
  override fun toString(): String = "Result(key=$key, chosenTime=$chosenTime)"
}
