package app.billing5

/**
 * Thrown when the server answers a purchase submission with a user conflict: another account
 * already holds the purchase.
 */
class UserConflictException : AppException()
