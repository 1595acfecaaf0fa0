/*
 * Closed set of StateEffect results: a navigation request with its Destination, a failed personal
 * workout generation wrapping its Throwable, or a UiText error.
 */
package app.home2

import app.mvi.StateEffect
import app.navigation.compose.Destination
import app.ui.strings.UiText

sealed class BuilderEffect : StateEffect {
    class NavigateToDestination(val destination: Destination) : BuilderEffect()
    data class PersonalWorkoutGenerationFailed(val t: Throwable) : BuilderEffect()
    data class UnhandledError(val errorMessage: UiText) : BuilderEffect()
}
