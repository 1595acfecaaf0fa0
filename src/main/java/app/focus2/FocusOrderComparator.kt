/*
 * Compares two focus targets by finding each one's TreeNode through
 * ActivityPermissions.treeNodeOf. It then follows parent() links to build a root-first path for
 * each. The order() values of the first pair of path entries that differ decide the result, so
 * nodes under a common ancestor sort by the order() of the branches they sit in.
 */
package app.focus2

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.h_2
import app.ui6.ActivityPermissions
import collection.MutableVectorList
import kotlin.math.min
import layout.TreeNode

/**
 * Orders focus targets. Targets that pass [h_2.d] come before those that don't. Two such targets
 * are ordered by the first ancestors at which their paths from the root differ.
 */
object FocusOrderComparator : Comparator<FocusTargetNode> {

    override fun compare(focusTarget1: FocusTargetNode, focusTarget2: FocusTargetNode): Int {
        if (h_2.d(focusTarget1) && h_2.d(focusTarget2)) {
            val coordinator1: TreeNode? = ActivityPermissions.treeNodeOf(focusTarget1)
            val coordinator2: TreeNode? = ActivityPermissions.treeNodeOf(focusTarget2)

            // Identical tree nodes, including both being null, skip path building and reach the
            // final return of 0.
            if (coordinator1 != coordinator2) {
                // Paths from the root down to each node
                val listA = MutableVectorList<TreeNode>(arrayOfNulls(16), 0)
                var node: TreeNode? = coordinator1
                while (node != null) {
                    // Inserting at index 0 puts the root first: a node C under B under root A
                    // gives [A, B, C].
                    listA.add(0, node)
                    node = node.parent()
                }
                val listB = MutableVectorList<TreeNode>(arrayOfNulls(16), 0)
                node = coordinator2
                while (node != null) {
                    listB.add(0, node)
                    node = node.parent()
                }
                // Only depths present in both paths are checked; paths of sizes 3 and 5 give
                // indices 0 to 2.
                val min: Int = min(listA.size - 1, listB.size - 1)
                for (i in 0..min) {
                    if (listA.content[i] != listB.content[i]) {
                        return (listA.content[i] as TreeNode).order()
                            .compareTo((listB.content[i] as TreeNode).order())
                    }
                }
                // Reached when one path is a prefix of the other, as when one node is an ancestor
                // of the other, or when exactly one tree node is null.
                throw IllegalStateException(
                    "Could not find a common ancestor between the two FocusModifiers."
                )
            }
        } else if (h_2.d(focusTarget1)) {
            // Only the first target passes h_2.d, so it sorts ahead.
            return -1
        } else if (h_2.d(focusTarget2)) {
            return 1
        }
        // Neither target passes, or both pass and share one tree node.
        return 0
    }
}
