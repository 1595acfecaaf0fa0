/*
 * A suspending callback that splits each pair it receives into anchors and a target, then drags
 * the owner's dragScope with both.
 */
package app.ui4

class PairCollectionLambda(
    private val store: TargetDragBlock,
    private val owner: TutorialComposables,
) : suspend (Pair<*, *>) -> Unit {

    override suspend fun invoke(pair: Pair<*, *>) {
        val core = owner.dragScope
        store.drag(core, pair.first as DraggableAnchors<*>, pair.second)
    }
}
