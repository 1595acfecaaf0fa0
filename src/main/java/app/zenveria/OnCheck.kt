/*
 * Action carrying a body area and whether it is now checked.
 */
package app.zenveria

import app.gender.BodyArea

data class OnCheck(val isChecked: Boolean, val problemZone: BodyArea) : ZenveRiaAction
