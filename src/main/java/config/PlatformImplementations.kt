package config

import app.random.BaseRandom
import app.random.ThreadLocalRandomSource

/**
 * What the platform gives [BaseRandom.Default]: a random source with one java.util.Random per
 * thread.
 */
open class PlatformImplementations {
    open fun createPlatformRandom(): BaseRandom = ThreadLocalRandomSource()
}
