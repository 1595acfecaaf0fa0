/*
 * Adapts a java.util.Random, supplied by subclasses through getRandom, to the BaseRandom methods
 * by forwarding each call to it.
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends BaseRandom {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        int random = getRandom().nextInt();
        // Keeps the top bitCount bits of a full 32-bit int; for a bitCount of 8 the shift is 24,
        // which gives a value from 0 to 255.
        int shifted = random >>> 32 - bitCount;
        int negated = -bitCount;
        // All ones for a positive bit count, zero for zero bits.
        int mask = negated >> 31;
        return shifted & mask;
    }

    @Override
    public final int nextInt(int bound) {
        Random random = getRandom();
        int result = random.nextInt(bound);
        return result;
    }

    @Override
    public final int nextInt() {
        Random random = getRandom();
        int result = random.nextInt();
        return result;
    }
}
