/*
 * Implements a one-argument callable bound to a receiver, where kind picks the handler. Kinds 0
 * and 2 rewrite the OnboardingViewModel profile by reading it with getProfile, copying it and
 * storing it with setProfile. Kinds 1 and 3, and any other value, pass the argument as an action
 * to a plan, share or welcome view model. The casts assume the receiver and argument types match
 * the kind; a mismatch throws ClassCastException.
 */
package fenvarix

import kotlin.jvm.internal.FunctionReferenceImpl
import onboarding4.FaceZone
import onboarding4.YogaType
import onboarding6.OnboardingViewModel
import plan.PlanViewModel
import planaction.PlanAction
import share.ShareViewModel
import shareaction.ShareAction
import welcome.WelcomeViewModel
import welcomeaction.WelcomeAction

// Shared bound function reference; [kind] selects which receiver method is invoked.
internal class ZoneActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(
        value: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val faceZone = value as FaceZone
                val viewModel = receiver as OnboardingViewModel
                // A profile with no fenvaRix list counts as an empty selection, so the first
                // toggle creates a one-element list.
                val zones = viewModel.getProfile().fenvaRix ?: emptyList()
                // Toggle the zone in the current selection
                val list = if (zones.contains(faceZone)) zones - faceZone else zones + faceZone
                // Example: with zones [A, B], faceZone B gives [A] and faceZone C gives [A, B, C].
                // The profile is read again here to build the copy.
                viewModel.setProfile(
                    viewModel.getProfile().copy(fenvaRix = list)
                )
            }

            1 -> (receiver as PlanViewModel).onAction(value as PlanAction)

            // Replaces the profile's yogaType outright, with no toggling.
            2 -> {
                val yogaType = value as YogaType
                val viewModel = receiver as OnboardingViewModel
                viewModel.setProfile(
                    viewModel.getProfile().copy(yogaType = yogaType)
                )
            }

            3 -> (receiver as ShareViewModel).onAction(value as ShareAction)

            else -> (receiver as WelcomeViewModel).onAction(value as WelcomeAction)
        }
        // Every kind returns Unit, so callers never get a handler's own result.
        return Unit
    }
}
