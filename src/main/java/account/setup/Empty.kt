/*
 * A setup action that is a singleton and carries no data.
 */
package account.setup

object Empty : SetupAction()
