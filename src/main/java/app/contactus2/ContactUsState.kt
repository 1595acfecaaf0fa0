/*
 * Immutable state signal carrying loading and error flags and a url string; Empty starts with both
 * flags false and no url.
 */
package app.contactus2

import app.mvi.StateSignal

data class ContactUsState(
    val loading: Boolean,
    val error: Boolean,
    val url: String,
) : StateSignal {
    companion object {
        val Empty = ContactUsState(
            loading = false,
            error = false,
            url = "",
        )
    }
}
