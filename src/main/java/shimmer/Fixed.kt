package shimmer

/**
 * Another stateless Sizing singleton, distinct from Fill and Wrap only by identity.
 */
internal object Fixed : Sizing()
