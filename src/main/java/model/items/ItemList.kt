package model.items

import app.items.Item

/**
 * Wraps a list of Item; the list is private and has no accessor.
 */
@Suppress("unused")
class ItemList(private val list: List<Item>) {
}
