package model.items

import app.items.Item

/**
 * Wraps a list of Item; ReminderDispatcher and ReminderSync read the list.
 */
@Suppress("unused")
class ItemList(val list: List<Item>) {
}
