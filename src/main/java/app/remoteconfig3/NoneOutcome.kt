/*
 * Outcome meaning no update is needed; its kind is -1.
 */
package app.remoteconfig3

data object NoneOutcome: Outcome(-1) {

    override fun toString(): String = "None"

}
