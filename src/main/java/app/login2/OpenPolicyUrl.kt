/*
 * Login effect that carries a policy URL for the screen to open.
 */
package app.login2

import app.login.model.LoginEffect

data class OpenPolicyUrl(val url: String): LoginEffect
