package config

/**
 * Attaches an exception suppressed while handling [cause]; where the platform has no suppressed
 * exceptions the base drops it.
 */
open class BaseReporter {
    open fun reportSuppressed(cause: Throwable, exception: Throwable) = Unit
}
