/*
 * Uses the calling thread's ThreadLocalRandom, so threads never share generator state.
 */
package random

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    /**
     * from is inclusive and until is exclusive. ThreadLocalRandom throws if from is not below
     * until.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun getRandom(): Random = ThreadLocalRandom.current()
}
