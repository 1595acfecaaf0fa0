package app.compose.lists

/** A list item that names the block (section) it belongs to. */
interface BlockIdProvider {
    val blockId: Int
}
