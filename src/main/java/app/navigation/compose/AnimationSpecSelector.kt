package app.navigation.compose

/** The transition a route is opened with ([NavRoute.navigate]); [DEFAULT] is the graph's own. */
enum class AnimationSpecSelector { DEFAULT }
