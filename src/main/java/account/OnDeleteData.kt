package account

/**
 * Called when the user asks to delete the personal data.
 */
data object OnDeleteData : PersonalDetailsAction()
