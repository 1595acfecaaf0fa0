/*
 * Common unchecked base type for the app's own exceptions.
 */
package app.billing5

abstract class AppException : RuntimeException()
