/*
 * Collects target with a ShareRouteContent collector built from this scroll scope and the given
 * swipe state.
 */
package app.ui.interaction

private suspend fun ScrollScope.collectingContinuation(target: ScreenContentInner, offset: SwipeState) {
    target.collect(ShareRouteContent(this, offset))
}
