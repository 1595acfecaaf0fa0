/*
 * Outcome meaning an immediate update is required; its kind is 1.
 */
package app.remoteconfig3

data object ImmediateOutcome: Outcome(1) {

    override fun toString(): String = "Immediate"

}
