package app.observer2

import app.modifiers.Modifiers
import app.navigation.compose.OnResumeRestore
import androidx.lifecycle.g_2
import androidx.lifecycle.LifecycleOwner

// Lifecycle observer that runs the stored action with its argument when the callback fires.
class ActionObserver(
    @JvmField val action: OnResumeRestore,
    @JvmField val argument: Modifiers
):g_2{
    /**
     * The owner is unused; every call passes the same stored argument again.
     */
    override fun b(owner: LifecycleOwner) {
        action.invoke(argument)
    }

}
