package app.cache

import android.content.Context

/**
 * Base of the app's named disk caches (app.media.ImageCache is "images"); callers use only the
 * constructor.
 */
open class BaseDiskCache(context: Context, name: String)
