/*
 * Another setup action that is a singleton with no data, a separate type from Empty.
 */
package account.setup

object Idle : SetupAction()
