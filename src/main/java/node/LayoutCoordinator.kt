package node

/**
 * The coordinator of a layout node (BillingScreens.findRootLayoutNode walks up from one): [delegate]
 * is the chain entry it measures for.
 */
class LayoutCoordinator(val delegate: Delegate) {
    class Delegate(val node: LayoutNode)
}

/** An entry of a node chain: its layout node, if attached, and the coordinator drawing it. */
class NodeEntry(val node: LayoutNode?, var coordinator: LayoutCoordinator? = null) {
    fun findCoordinator(): LayoutCoordinator? = coordinator
}

/** A node of the layout tree; its chain's outer entry is what its parent sees. */
class LayoutNode(private val parent: LayoutNode?) {
    val nodeChain = NodeChain(NodeEntry(this))

    fun parentEntry(): NodeEntry? = parent?.nodeChain?.outer
}

class NodeChain(val outer: NodeEntry)
