package app.onboarding3

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The guides offer's reload signal that ReloadPlanAction sends: reloadGuidesDataFlow, the one
 * Unit event flow of the view model that nothing else emits into.
 */
val GuidesViewModel.tipEvents: MutableSharedFlow<Unit> get() = reloadGuidesDataFlow
