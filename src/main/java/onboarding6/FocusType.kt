package onboarding6

import kotlinx.serialization.Serializable

/**
 * A legacy screen's focus, sent as its "modification" key: the FEEDBACK step of the default flow
 * (app.defaults.DefaultFlow) sends "exercise", which makes its third row the per-level exercise
 * item instead of the problem zones.
 */
@Serializable
enum class FocusType(val key: String) {
    EXERCISE("exercise"),
}
