package app.nps2

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.onboarding.body.ScreenLambda
import app.function.SwitchFunction2
import kotlinx.serialization.Serializable

@Serializable
sealed class ScreenState {

  /**
   * canBack defaults to false, the value NpsScreen uses for the FEEDBACK type.
   */
  @Serializable
  data class Feedback(val canBack: Boolean = false) : ScreenState()

  companion object {
    // Used by rememberSaveable to keep the screen back stack.
    // SwitchFunction2(18) saves the list as JSON, ScreenLambda(26) restores it (Saver takes save first).
    @Suppress("UNCHECKED_CAST")
    val saver = Saver(SwitchFunction2(18) as SaverScope.(SnapshotStateList<ScreenState>) -> Any?, ScreenLambda(26) as (Any) -> SnapshotStateList<ScreenState>?)
  }

}
