package app.review

import androidx.lifecycle.SavedStateHandle
import app.featureflags3.FeatureFlags
import app.marketing.ShowType

/** Builds the RateUsViewModel of one rate-us sheet (ReviewPromptScreen: viewModel { factory.create(triggerId, flag, createSavedStateHandle()) }). */
fun interface RateUsViewModelFactory {
    fun create(triggerId: ShowType, flag: FeatureFlags.RateUsVariant, savedStateHandle: SavedStateHandle): RateUsViewModel
}
