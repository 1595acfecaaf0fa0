/*
 * A two-argument bound function reference that forwards a NavController and ReminderArgs to the
 * receiver's navigateWithArgs, so the reminders route opens with those arguments.
 */
package app.nav.routes

import androidx.navigation.NavController
import app.navigation.compose.NavRoute
import app.reminders.RemindersDestination
import kotlin.jvm.internal.FunctionReferenceImpl
import reminder.state.ReminderArgs

class RemindersNavigation(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (NavController, ReminderArgs) -> Any? {
    /**
     * No NavRoute cast is made here, but the receiver must still be a RemindersDestination, or the
     * cast throws.
     */
    override fun invoke(navController: NavController, args: ReminderArgs) {
        (receiver as RemindersDestination).navigateWithArgs(navController, args)
    }
}
