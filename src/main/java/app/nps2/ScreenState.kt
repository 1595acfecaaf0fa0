package app.nps2

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Serializable
sealed class ScreenState {

  /**
   * canBack defaults to false, the value NpsScreen uses for the FEEDBACK type.
   */
  @Serializable
  data class Feedback(val canBack: Boolean = false) : ScreenState()

  companion object {
    // Used by rememberSaveable to keep the screen back stack.
    // save (app.function.SwitchFunction2 kind 18) keeps the list as JSON, restore (app.onboarding.body.ScreenLambda
    // kind 26) reads it back (Saver takes save first).
    val saver = Saver<SnapshotStateList<ScreenState>, String>({ save(it) }, { restore(it) })

    @JvmStatic
    fun save(screens: SnapshotStateList<ScreenState>): String =
      Json.Default.encodeToString(ListSerializer(ScreenState.serializer()), screens.toList())

    @JvmStatic
    fun restore(jsonString: String): SnapshotStateList<ScreenState>? {
      // Restores the saved screen states; an empty string restores nothing
      var result: SnapshotStateList<ScreenState>? = null
      // Any non-empty string must be valid JSON for a list of ScreenState. Decoding
      // errors are not caught here and reach the caller.
      if (jsonString.length != 0) {
          val screenStates = Json.Default.decodeFromString(
              ListSerializer(ScreenState.serializer()),
              jsonString
          )
          // A fresh SnapshotStateList is returned so Compose observes later additions
          // and removals. Decoded order is kept.
          val stateList = SnapshotStateList<ScreenState>()
          result = stateList
          stateList.addAll(screenStates)
      }
      return result
    }
  }

}
