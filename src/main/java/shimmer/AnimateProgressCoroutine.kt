package shimmer

/**
 * Suspends until the effect's progress animates to 1 with its spec.
 */
internal suspend fun animateProgress(effect: ShimmerEffect) {
    effect.progress.animateTo(
        1.0f,
        effect.animationSpec
    )
}
