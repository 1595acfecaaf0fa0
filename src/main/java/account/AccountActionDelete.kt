package account

/**
 * Called when the user confirms the deletion of the account (the delete dialog of the personal details screen).
 */
data object AccountActionDelete : PersonalDetailsAction()
