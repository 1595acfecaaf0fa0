/*
 * Adapts app data and Compose semantics: one extension unwraps a Source to its ComposeSlotTriple,
 * one maps a Purchase to a StoredEntity, and one walks a semantics tree, handing each vertically
 * scrollable node with a visible area to a SemanticsConsumer. The three share no state and can be
 * called in any order.
 */
package app.ui6

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.unit.sp
import app.onboarding9.ThemeTypographyLocal
import app.ui.ripple.StoredEntity
import app.ui.ripple.Purchase
import app.purchase.ProductMappers
import app.ui.ripple.InstantMapper
import ui.scroll.SemanticsConsumer
import ui.scroll.SemanticsResult
import app.effects.TextStyles
import app.ui.ripple.TextComposable
import functions.ComposeSlotTriple
import app.ui.ripple.Source
import app.ui.ripple.SourceWrapper
import app.serialization3.DelegatingSource

/**
 * Follows DelegatingSource chains down to a SourceWrapper and returns its wrapped value; any other
 * Source, at any depth of the chain, yields null.
 */
fun Source.unwrapDelegate(): ComposeSlotTriple? {
    return when (this) {
        is SourceWrapper -> wrapped
        is DelegatingSource -> delegate.unwrapDelegate()
        else -> null
    }
}
/**
 * Arguments are positional, so their order must match the StoredEntity constructor: id, userId,
 * the converted purchase date, then the domain item.
 */
fun Purchase.toStoredEntity(): StoredEntity {
    return StoredEntity(
        id,
        userId,
        InstantMapper.map(item.purchaseDate),
        ProductMappers.toDomainItem(item),
    )
}
/**
 * Depth-first walk with an explicit stack; each reported node gets one more than startDepth, and
 * popping from the end visits the last child first.
 */
fun SemanticsNode.collectScrollableNodes(startDepth: Int, visitor: SemanticsConsumer) {
    val stack = MutableVector<SemanticsNode>(arrayOfNulls(16), 0)
    var children = getChildren(false, false, false)
    outer@ while (true) {
        stack.addAll(stack.size, children)
        while (stack.isNotEmpty()) {
            val node = stack.removeAt(stack.size - 1)
            // Invisible, disabled and zero-area nodes are dropped with their whole subtree, since
            // their children are never pushed.
            if (node.isVisible) {
                val config = node.unmergedConfig
                if (config.contains(SemanticsProperties.Disabled)) {
                    continue
                }
                val coordinator = node.findCoordinatorToGetBounds()
                if (coordinator == null) {
                    throwIllegalStateException("Expected semantics node to have a coordinator.")
                }
                val bounds = coordinator.boundsInWindow().roundToIntRect()
                if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                    val scrollByOffset = config.getOrNull(SemanticsActions.ScrollByOffset)
                    val scrollAxisRange = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                    // A node counts as scrollable only with ScrollByOffset and a vertical range
                    // whose maxValue is above 0; with a maxValue of 0 it is walked like any
                    // container.
                    if (scrollByOffset != null && scrollAxisRange != null && scrollAxisRange.maxValue() > 0f) {
                        val childDepth = startDepth + 1
                        visitor.invoke(SemanticsResult(node, childDepth, bounds, coordinator))
                        // The subtree is walked by a fresh call with its own stack, one level
                        // deeper; starting at depth 0, a list inside a scrollable page gets depth
                        // 2.
                        node.collectScrollableNodes(childDepth, visitor)
                        continue
                    }
                    // A non-scrollable node adds no depth: its children join the same stack when
                    // the outer loop restarts.
                    children = node.getChildren(false, false, false)
                    continue@outer
                }
            }
        }
        return
    }
}
