/*
 * Implements ItemPoint, holding a profile interactor and an auth client.
 */
package auth

import app.auth2.AuthClient
import sync.ItemPoint
import app.user2.ProfileInteractor

class SessionRestorer(
    val restoreUserInteractor: ProfileInteractor,
    val authClient: AuthClient
) : ItemPoint
