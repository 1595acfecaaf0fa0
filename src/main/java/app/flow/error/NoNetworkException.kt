package app.flow.error

/** The device has no usable network, so the flow can't be loaded. */
class NoNetworkException : Exception("No network connection")
