/*
 * Gives each thread its own java.util.Random, created on that thread's first use, so threads never
 * share one generator.
 */
package random;

import java.util.Random;

public final class ThreadLocalRandomSource extends AbstractJavaRandom {

    public final ThreadLocalRandomSource.RandomThreadLocal storage;

    public ThreadLocalRandomSource() {
        this.storage = new ThreadLocalRandomSource.RandomThreadLocal();
    }

    public static final class RandomThreadLocal extends ThreadLocal<Random> {

        @Override
        public Random initialValue() {
            return new Random();
        }
    }

    @Override
    public Random implementation() {
        // On a thread's first call, get invokes initialValue, which creates that thread's Random.
        Object object = storage.get();
        return (Random) object;
    }
}
