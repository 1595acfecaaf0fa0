package app.nps2

import androidx.compose.runtime.saveable.Saver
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
    val saver = Saver(ScreenLambda(26), SwitchFunction2(18))
  }

}
