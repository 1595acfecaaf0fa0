package app.onboarding.handlers

/** Takes the age (whole years) the user picked on the AGE step. */
fun interface AgeSelectionHandler {
    fun onAgeSelected(age: Int)
}
