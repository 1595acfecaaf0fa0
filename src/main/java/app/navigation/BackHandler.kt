package app.navigation

/** Knows where a flow that leaves for the main screen goes back to. */
interface BackHandler {
    /** The route of the main screen's home destination in the navigation graph. */
    fun homeRoute(): String
}
