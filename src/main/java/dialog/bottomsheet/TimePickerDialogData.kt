/*
 * Arguments for the time picker route, made serializable so they can travel as a navigation
 * argument. LocalTime goes through LocalTimeSerializer, and SerialName fixes the serial name apart
 * from the Kotlin class name.
 */
package dialog.bottomsheet

import java.time.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.LocalTimeSerializer
import app.ui.strings.UiText

@Serializable
@SerialName("com.bralerio.core_ui.widgets.dialogs.CommonTimePickerDialog.Data")
data class TimePickerDialogData(
  val title: UiText,
  @Serializable(with = LocalTimeSerializer::class) val initialTime: LocalTime,
  val resultKey: String? = null
) {
  /**
   * Prints under the short name Data, the last segment of the SerialName, instead of the Kotlin
   * class name.
   */
  override fun toString(): String =
    "Data(title=$title, initialTime=$initialTime, resultKey=$resultKey)"
}
