package app.items

/**
 * An entry of the notifications module's model.items.ItemList (its notification strategies).
 */
interface Item
