package account

/**
 * Called when the user discards the unsaved changes.
 */
data object OnDiscardChanges : PersonalDetailsAction()
