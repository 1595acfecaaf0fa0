package com.bralerio.onboarding.ui.wellfunnel

import pelmeto.WebErrorEvent

object WebErrorFormatter : Function1<WebErrorEvent, String> {
    /**
     * Formats one event as "<errorCode> - <description>" for joined error messages.
     */
    override fun invoke(it: WebErrorEvent) = "${it.error.errorCode} - ${it.error.description}"
}
