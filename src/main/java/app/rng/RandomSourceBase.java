package app.rng;

import java.util.Random;

// Source of the random generator to use.
public abstract class RandomSourceBase {
    public abstract Random getDefaultRandom();
}
