package account

/**
 * Called when the user presses an element for Public Id copy flow.
 */
data object OnPublicId : PersonalDetailsAction()
