package shimmer

/**
 * Base of the [Fill], [Wrap] and [Fixed] singletons.
 */
internal sealed class Sizing
