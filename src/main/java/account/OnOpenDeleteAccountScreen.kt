/*
 * A PersonalDetailsAction with no payload, so one shared data-object instance serves every use.
 */
package account

data object OnOpenDeleteAccountScreen : PersonalDetailsAction()
