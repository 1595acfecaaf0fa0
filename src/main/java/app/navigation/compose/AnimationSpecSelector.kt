package app.navigation.compose

/** The transition a route is opened with ([NavRoute.navigate]); [DEFAULT] is the graph's own;
 * the plan settings' editors name FADE_IN_ENTER and SCALE_IN (the same plain navigate here). */
enum class AnimationSpecSelector { DEFAULT, FADE_IN_ENTER, SCALE_IN }
