package app.consent

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Composables for the sign-up email consent screens.
 */
object SignUpScreens {
    /**
     * The sign_up_email screen: its body in the frame without system-bar padding; the close action
     * ([onNavigate]) only when [stateHolder] (can skip) is set. The modifier is not used.
     */
    @Composable
    @JvmStatic
    fun ToggleSection(stateHolder: Boolean, continueAction: SignUpEmailContinueAction, onNavigate: () -> Unit, @Suppress("UNUSED_PARAMETER") modifier: Modifier?) {
        SignUpEmailScaffold(continueAction, stateHolder, onNavigate)
    }

    /**
     * The sign_up_email body: a constraint layout on a dark background (SettingsContent) whose
     * button runs [continueAction].
     */
    @Composable
    @JvmStatic
    fun ScreenContent(continueAction: () -> Unit, modifier: Modifier) {
        val background = modifier.background(Color(4280361249L), RectangleShape)
        ConstraintLayout(background) {
            SettingsContent(continueAction)
        }
    }
}
