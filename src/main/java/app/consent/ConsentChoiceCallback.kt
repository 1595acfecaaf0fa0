/*
 * Turns a Boolean consent callback into a no-argument action: kind 0 reports true, and any other
 * kind reports false.
 */
package app.consent

class ConsentChoiceCallback(
    private val userConsent: (Boolean) -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> {
            userConsent(true)
        }
        else -> {
            userConsent(false)
        }
    }
}
