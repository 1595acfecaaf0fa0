package app.random

import java.util.Random

class ThreadLocalRandomSource : RandomSource() {
    private val holder = RandomHolder()

    /**
     * Each thread lazily gets its own Random on first access. Instances are never shared across
     * threads.
     */
    override fun getRandom(): Random = holder.get()

    private class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
