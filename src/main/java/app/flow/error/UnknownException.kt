package app.flow.error

/** The remote flow failed without a recorded cause. */
class UnknownException : Exception("Unknown error")
