package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.rng.RandomSourceBase;

/**
 * Returns the calling thread's generator. Do not cache it or hand it to another thread.
 */
public final class ThreadLocalRandomSource extends RandomSourceBase {
    @Override
    public final Random getDefaultRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
