/*
 * Two extension helpers reach into Compose node internals and Hilt ViewModel creation, and the
 * suppressions let the file use members those libraries keep internal. localChild walks down one
 * node's child chain, and withCreationCallback copies creation extras and adds a Hilt creation
 * callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

// Finds the first child node within the same layout node whose kind set matches the mask
fun DelegatableNode.localChild(mask: Int): Modifier.Node? {
    var child = node.child
    // The aggregate kind set covers the whole child chain, so a zero intersection means no child
    // can match and the walk is skipped.
    if (child == null || (child.aggregateChildKindSet and mask) == 0) {
        return null
    }
    while (child != null) {
        val kindSet = child.kindSet
        // A layout node ends the search
        if ((kindSet and 2) != 0) {
            return null
        }
        if ((kindSet and mask) != 0) {
            return child
        }
        child = child.child
    }
    return null
}

@Suppress("UNCHECKED_CAST")
fun <VMF> CreationExtras.withCreationCallback(callback: (VMF) -> ViewModel): MutableCreationExtras {
    // Copying leaves the receiver unchanged, and the factory reaches the callback through an
    // unchecked cast.
    val extras = MutableCreationExtras(this)
    extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] = { factory: Any -> callback(factory as VMF) }
    return extras
}
