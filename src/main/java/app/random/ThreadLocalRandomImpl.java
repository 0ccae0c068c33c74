/*
 * Kotlin Random backed by ThreadLocalRandom. Each call fetches current() afresh, so one instance
 * can be shared across threads while each thread draws from its own generator.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomImpl extends kotlin.random.AbstractPlatformRandom {
    @Override
    public int nextInt(int from, int until) {
        // from is inclusive and until exclusive; ThreadLocalRandom throws IllegalArgumentException
        // when from is not less than until.
        return java.util.concurrent.ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long nextLong(long from, long until) {
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public Random getImpl() {
        Random random = java.util.concurrent.ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current(...)");
        return random;
    }
}
