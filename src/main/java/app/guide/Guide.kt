/*
 * Holds one guide's catalog and purchase data, with an optional download URL.
 */
package app.guide

data class Guide(
    val id: Int,
    val downloadUrl: String?,
    val internalName: String,
    val isPurchased: Boolean,
    val name: String,
    val preview: String,
    val productId: String,
)
