package shimmer

/**
 * Collects the shimmer's bounds flow for the area and never returns normally, because StateFlow
 * collection does not complete.
 */
internal suspend fun shimmerAnimation(shimmer: Shimmer, area: ShimmerArea) {
    shimmer.brush.collect(ShimmerAreaCollector(area))
}
