package app.random;

import java.util.Random;

import ra.i_2;

/**
 * Every call uses the calling thread's generator. from is inclusive and until is exclusive, and
 * from must be less than until.
 */
public final class ThreadLocalRandomImpl extends kotlin.random.a_2 {
    @Override
    public int e(int from, int until) {
        return java.util.concurrent.ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long g(long from, long until) {
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public Random h() {
        Random random = java.util.concurrent.ThreadLocalRandom.current();
        i_2.e(random, "current(...)");
        return random;
    }
}
