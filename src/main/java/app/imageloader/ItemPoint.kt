package app.imageloader

import coil.size.Size as Request

/** What CacheSizePolicy answers: whether a request of this size, and a decode now, may use hardware bitmaps. */
internal interface ItemPoint {
    fun hasLargeDimensions(request: Request): Boolean
    fun hasCapacity(): Boolean
}
