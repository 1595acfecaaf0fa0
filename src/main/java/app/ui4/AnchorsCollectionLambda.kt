/*
 * Wraps a drag block as a suspending callback that drags the owner's dragScope to each anchors
 * value it receives.
 */
package app.ui4

import app.gestures.AnchorsDragBlock

class AnchorsCollectionLambda(
    private val state: AnchorsDragBlock,
    private val owner: TutorialComposables,
) : suspend (DraggableAnchors<*>) -> Unit {

    override suspend fun invoke(anchors: DraggableAnchors<*>) {
        state.drag(owner.dragScope, anchors)
    }
}
