/*
 * Defines a navigation route that reads TimePickerDialogData from its back-stack entry, shows a
 * TimePickerField, and hands each picked time back through setResult. loadResult and encodeResult
 * form the JSON pair for TimePickerDialogResult: both use the same serializer, so loadResult can
 * read back what encodeResult writes.
 */
package dialog.bottomsheet

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui6.TimePickerField
import kotlinx.serialization.serializer as serializerFor
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import navigation.LocalNavController
import app.navigation.compose.NavRoute
import app.navigation.compose.ResultObserver
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent

object TimePickerDialogDestination : NavRoute.SerializableRoute<TimePickerDialogData>(
  "general_time_picker_dialog",
  TypedArgType(serializerFor<TimePickerDialogData>())
), ResultObserver, ComposableRouteContent {

  @Composable override fun NavBackStackEntry.Content() {
    val navController = LocalNavController.current
    val args = decodeArgs(this)
    // Each picked time is wrapped with the caller's resultKey, or "" when none was set.
    TimePickerField(
      args.title,
      args.initialTime,
      { time ->
        setResult(navController, TimePickerDialogResult(args.resultKey ?: "", time), true)
      },
      null
    )
  }

  override fun loadResult(result: String): TimePickerDialogResult {
    return Json.decodeFromString(TimePickerDialogResult.serializer(), result)
  }

  /**
   * The unchecked cast throws for null or for any object that is not a TimePickerDialogResult.
   */
  override fun encodeResult(result: Any?): String =
    Json.encodeToString(TimePickerDialogResult.serializer(), result as TimePickerDialogResult)
}
