package app.common

import core.Platform

/** A web address and the payment platform it belongs to (the manage-subscription link). */
data class Url(val url: String, val platform: Platform)
