/*
 * Exception whose message embeds the given error's description; the error object itself is not
 * kept.
 */
package com.bralerio.onboarding.ui.wellfunnel

class WellfunnelException(error: WellfunnelError) : Exception("Wellfunnel has error: ${error.description}")
