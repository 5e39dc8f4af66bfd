/*
 * Adapts a java.util.Random, supplied by a subclass through implementation(), to RandomSource,
 * taking bits from the top of nextInt.
 */
package random;

import java.util.Random;

public abstract class AbstractJavaRandom extends RandomSource {

    public abstract Random implementation();

    @Override
    public int nextBits(int bitCount) {
        // The mask is zero when bitCount is zero, all ones otherwise
        int mask = (-bitCount) >> 0x1f;
        // For bitCount 3 the shift is 29, leaving 0..7; for bitCount 0 the shift of 32 is taken
        // modulo 32 by Java and keeps all bits, which is why the mask is needed.
        int bits = (implementation().nextInt()) >>> (32 - bitCount);
        return mask & bits;
    }

    @Override
    public int nextInt() {
        return implementation().nextInt();
    }

    @Override
    public int nextIntBounded(int bound) {
        return implementation().nextInt(bound);
    }
}
