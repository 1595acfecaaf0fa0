package app.contactus

import app.contactus2.ContactUsState

/**
 * A change of [ContactUsState], picked by [kind]: 1 sets the url to [value]; 3 (the URL being
 * built) and 4 (the page loading) set the loading flag to [value].
 */
class ContactUsStateChange(val value: Any?, val kind: Int) : (ContactUsState) -> ContactUsState {
    override fun invoke(state: ContactUsState): ContactUsState = when (kind) {
        1 -> state.copy(url = value as String)
        else -> state.copy(loading = value as Boolean)
    }
}
