/*
 * Lists three client platforms with numeric ids and string keys, plus a key-to-platform lookup
 * map.
 */
package core

import enums.IdentifiedEnum

enum class Platform(override val id: Int, val key: String) : IdentifiedEnum {
    IOS(1, "ios"),
    ANDROID(2, "android"),
    WEB(3, "web");

    companion object {
        @JvmField
        val keyToValueMap: Map<String, Platform> = Platform.entries.associateBy { it.key }
    }

}
