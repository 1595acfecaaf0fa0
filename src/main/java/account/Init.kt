package account

/**
 * Called when the personal details screen is launched.
 */
data object Init : PersonalDetailsAction()
