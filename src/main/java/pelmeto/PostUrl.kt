/*
 * Navigation event that posts a byte payload to a URL.
 */
package pelmeto

class PostUrl(
    val url: String, val postData: ByteArray
) : NavigationEvent {

    /**
     * Compares the URL and the array contents, because a ByteArray's own equals only checks
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other?.javaClass != PostUrl::class.java)
            return false
        other as PostUrl
        if (url != other.url)
            return false
        if (!postData.contentEquals(other.postData))
            return false
        return true
    }

    /**
     * Hashes the same fields equals compares, so equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + postData.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "PostUrl(url=$url, postData=${postData.contentToString()})"
    }
}
