/*
 * Exception carrying a message together with the underlying cause.
 */
package app.session

class ChainedException(message: String, cause: Throwable) : Exception(message, cause)
