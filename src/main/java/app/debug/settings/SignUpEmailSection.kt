/*
 * Builds the Sign Up Email screen with one button that calls forceShowSignUpEmail directly, not
 * inside a launched coroutine.
 */
package app.debug.settings

import android.content.Context
import debugmenu.DebugMenuScope
import debugmenu.Screen

class SignUpEmailSection(
    val actions: SignUpEmailActions
) : Screen("sign_up_email", "Sign Up Email") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        menu.button("Force show", action = {
            actions.forceShowSignUpEmail()
        })
    }
}
