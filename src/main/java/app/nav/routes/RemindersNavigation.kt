package app.nav.routes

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
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (G3.n_2, ReminderArgs) -> Unit {
    /**
     * Forwards args unchanged to navigateWithArgs. The receiver must be a RemindersDestination, or
     * the cast throws.
     */
    override fun invoke(navController: G3.n_2, args: ReminderArgs) {
        (receiver as RemindersDestination as NavRoute).navigateWithArgs(navController, args)
    }
}
