/*
 * Describes an image by drawable resource id or URL, with an optional content description,
 * serializable under a fixed serial name.
 */
package app.navigation2

import androidx.annotation.DrawableRes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.core.ui.models.ImageData")
data class ImageData(
    @DrawableRes val res: Int?,
    val url: String?,
    val contentDescription: String?,
) {

    init {
        // Throws IllegalStateException when both sources are null; setting both is allowed.
        check(res != null || url != null)
    }

    constructor(@DrawableRes res: Int, contentDescription: String? = null) : this(
        res = res,
        url = null,
        contentDescription = contentDescription
    )

    constructor(url: String, contentDescription: String? = null) : this(
        res = null,
        url = url,
        contentDescription = contentDescription
    )

    /**
     * Prefers res over url when both are set.
     */
    val source: Any
        get() = res ?: url ?: error("unexpected state") // inaccessible state

    val resId: Int
        get() = res ?: error("res is null")
}
