package app.onboarding13

import app.mvi.StateViewModel

/**
 * Names a view model for the state debug log; [kind] 2 (the one SettingsProvider asks for) is the
 * view model's class name.
 */
class OnboardingStateMapper(private val kind: Int) : (StateViewModel<*, *, *>) -> String {
    override fun invoke(viewModel: StateViewModel<*, *, *>): String = when (kind) {
        2 -> viewModel.javaClass.simpleName
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
