/*
 * Base class for random integer sources. Subclasses supply raw bits and ints, and nextIntRange
 * builds uniform values in a range from them. DEFAULT forwards every call to the shared platform
 * source, which keeps a separate Random for each thread. When serialized, DEFAULT is written as a
 * placeholder that resolves back to DEFAULT.
 */
package random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomSource {

    public static final DefaultRandom DEFAULT;

    public static final RandomSource platform;

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public abstract int nextIntBounded(int bound);

    public int nextIntRange(int from, int until) {
        // from must be strictly less than until, so equal bounds throw.
        if ((until > from ? 1 : 0) == 0) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }

        int range = until - from;
        // The range overflowed int: draw values until one falls inside it
        if (range <= 0 && range != 0x80000000) {
            int value;
            do {
                value = this.nextInt();
            }
            while ((from <= value && value < until ? 1 : 0) == 0);

            return value;
        }

        // Power of two: take the needed number of random bits directly
        if (((-range) & range) == range) {
            // For range 8 this draws nextBits(3), giving 0..7. For 0x80000000 the leading-zero
            // count is 0, so it draws 31 bits.
            return from + this.nextBits(31 - Integer.numberOfLeadingZeros(range));
        }

        // Reject values from the incomplete last bucket to avoid modulo bias
        int bits;
        int value;
        do {
            // The unsigned shift yields a non-negative 31-bit value.
            bits = this.nextInt() >>> 1;
            value = bits % range;
        }
        while (-1 + range + (bits - value) < 0);

        return from + value;
    }

    static {
        DEFAULT = new DefaultRandom(null);
        platform = new ThreadLocalRandomSource();
    }

    public static final class DefaultRandom extends RandomSource implements Serializable {

        public static final class SerializedDefault implements Serializable {

            public static final SerializedDefault INSTANCE;

            static {
                INSTANCE = new SerializedDefault();
            }

            // Deserializes back to the shared default instance
            private final Object readResolve() {
                return RandomSource.DEFAULT;
            }
        }

        public DefaultRandom() {
        }

        public DefaultRandom(DefaultConstructorMarker marker) {
        }

        @Override
        public int nextBits(int bitCount) {
            return RandomSource.platform.nextBits(bitCount);
        }

        @Override
        public int nextInt() {
            return RandomSource.platform.nextInt();
        }

        @Override
        public int nextIntBounded(int bound) {
            return RandomSource.platform.nextIntBounded(bound);
        }

        @Override
        public int nextIntRange(int from, int until) {
            return RandomSource.platform.nextIntRange(from, until);
        }

        /**
         * Serialization writes the shared placeholder instead of this object, and its readResolve
         * returns RandomSource.DEFAULT.
         */
        private final Object writeReplace() {
            return SerializedDefault.INSTANCE;
        }
    }
}
