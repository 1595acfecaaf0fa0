package app.nps2

import app.onboarding11.User

/**
 * The signed-in user as NpsViewModel.userFlow hands it on.
 */
class NpsTextContext(val user: User)
