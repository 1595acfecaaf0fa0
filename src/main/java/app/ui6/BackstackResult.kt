@file:JvmName("BackstackResult")
package app.ui6

// Moved out of MediaInfoHelper (app/ui6/MediaInfoHelper.kt), whose other members wait on the player.
// Prefixes the key with "backstack_result__"
fun backstackResultKey(key: String): String {
    // For example, key "id" gives "backstack_result__id", and an empty key gives the bare
    // prefix.
    return "backstack_result__" + key
}
